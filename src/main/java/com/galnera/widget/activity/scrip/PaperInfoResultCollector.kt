/*
 * Handles the result of loading friends for a paper. On success it clears loading, stores the
 * friends and picks which are checked: first the uuids saved in PaperCache, or else every friend
 * with a uuid. The picked uuids go into paperInfo, then the activity refreshes checkboxes, submit
 * state and the add-friend dialog. Any other result shows a network error toast.
 */
package com.galnera.widget.activity.scrip

import app.androidx.PaperCache
import app.androidx.ToastUtil
import com.galnera.widget.R
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.Success
import kotlinx.coroutines.flow.FlowCollector

class PaperInfoResultCollector(
    private val activity: ScripActivity
) : FlowCollector<CallResult<List<Paper.FriendList>>> {
    override suspend fun emit(value: CallResult<List<Paper.FriendList>>) {
        activity.viewModel.loading.value = false
        when (value) {
            is Success<*> -> {
                // Elements that are not Paper.FriendList are skipped, and null data leaves the
                // list empty.
                val friendList = ArrayList<Paper.FriendList>()
                    (value.data as List<*>?)?.forEach {
                        if (it is Paper.FriendList) {
                            friendList.add(it)
                        }
                    }
                activity.viewModel.updateFriendList(friendList)
                var hasUuid = false
                val friendUuids = ArrayList<String>()
                val paperInfo = PaperCache.getPaperInfo()
                if (paperInfo != null && paperInfo.friendUuids != null) {
                    // All checks are cleared first, so only saved uuids end up checked; a null
                    // friendList here throws.
                    activity.viewModel.friendList!!.forEach {
                        it.setCheck(false)
                    }
                    paperInfo.friendUuids?.forEach {
                        // Empty saved uuids are skipped, and a uuid shared by two friends is added
                        // twice.
                        if (it.isNotEmpty()) {
                            activity.viewModel.friendList!!.forEach { friend ->
                                if (friend.friendUuid == it) {
                                    friend.setCheck(true)
                                    hasUuid = true
                                    friendUuids.add(it)
                                }
                            }
                        }
                    }
                }
                // No saved selection matched: select every friend that has a uuid
                if (!hasUuid) {
                    activity.viewModel.friendList!!.forEach {
                        if (!it.friendUuid.isNullOrEmpty()) {
                            it.setCheck(true)
                            friendUuids.add(it.friendUuid!!)
                        }
                    }
                }
                // Throws if paperInfo holds no value.
                activity.viewModel.paperInfo.value!!.setFriendUuids(friendUuids.toTypedArray())
                activity.updateFriendsCheckStatus()
                activity.checkSubmitStatus()
                activity.showAddFriendDialogIfNeed()
            }

            else -> {
                ToastUtil.show(activity, activity.getString(R.string.net_error))
            }
        }
    }
}
