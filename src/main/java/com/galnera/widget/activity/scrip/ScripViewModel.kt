/*
 * Holds the scrip page's paper draft, pictures, friends and loading state, and runs the network
 * calls in viewModelScope. refreshFriendsList and sendPaper don't return their results; they emit
 * them on shared flows for the page to collect, and the page hands a loaded list back through
 * updateFriendList. sendPaper writes the picture list and background position, which the page
 * keeps in sync, into the draft and caches it before sending.
 */
package com.galnera.widget.activity.scrip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.androidx.PaperApi
import app.androidx.PaperCache
import app.androidx.PaperHistory
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * State of the scrip page: the paper being written (kept in PaperCache), its pictures, the
 * selected background tile and the friends it can go to.
 */
class ScripViewModel : ViewModel() {

    /**
     * Starts from the cached draft if there is one, otherwise from an empty PaperInfo.
     */
    val paperInfo = MutableLiveData(PaperCache.getPaperInfo() ?: Paper.PaperInfo())
    val imagesList: MutableList<ScripBgBean> = ArrayList()

    /** Adapter position of the background tile; below 2 means no picture is the background. */
    val bgPosition = MutableLiveData(0)
    val dragPosition = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Stays null until updateFriendList first runs; loadData and updateFriendList both treat null
     * as no list yet.
     */
    var friends: List<Paper.FriendList>? = null
    val friendList: List<Paper.FriendList>?
        get() = friends
    var colorIndex = 0
    var paperStyle = 0
    val statusList: MutableList<String> = ArrayList()

    /** Result of each friend-list load. */
    val friendListFlow = MutableSharedFlow<CallResult<List<Paper.FriendList>>>(extraBufferCapacity = 1)

    /** How many friends a reload brought that the previous load did not have. */
    val friendsFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Result of each send. */
    val paperFlow = MutableSharedFlow<CallResult<PaperHistory>>(extraBufferCapacity = 1)

    /** Marks the page as loading until the first friend list has arrived. */
    fun loadData() {
        if (friends == null) loading.value = true
    }

    fun refreshFriendsList() {
        viewModelScope.launch {
            val result: CallResult<List<Paper.FriendList>> = try {
                Success.new(PaperApi.getFriendList(), "", "")
            } catch (e: Exception) {
                ErrorAndThrow(e)
            }
            friendListFlow.emit(result)
        }
    }

    fun updateImagesList(list: List<ScripBgBean>) {
        // Copying first keeps the data when the caller passes imagesList itself, which clear would
        // otherwise empty before addAll.
        val copy = ArrayList(list)
        imagesList.clear()
        imagesList.addAll(copy)
    }

    fun updateFriendList(list: ArrayList<Paper.FriendList>) {
        // The old uuids are collected before friends is replaced. The first load has no known set
        // and emits nothing; after that, an old list [a, b] and a new list [b, c, d] emit 2. Null
        // uuids never count, and tryEmit drops the count when nobody is collecting or the one-slot
        // buffer is full.
        val known = friends?.mapNotNull { it.friendUuid }?.toSet()
        friends = list
        if (known != null) {
            friendsFlow.tryEmit(list.count { it.friendUuid != null && it.friendUuid !in known })
        }
    }

    /**
     * Sends the paper when it has text or pictures and at least one friend; false otherwise. The
     * answer arrives on [paperFlow].
     */
    fun sendPaper(): Boolean {
        val info = paperInfo.value ?: return false
        if ((info.content.isNullOrEmpty() && imagesList.isEmpty()) || info.friendUuids.isNullOrEmpty()) {
            return false
        }
        info.images = imagesList.mapNotNull { it.path }
        // Picture tiles start at adapter position 2, so bgPosition 3 picks imagesList[1]; 0 or 1
        // give index -2 or -1, getOrNull returns null and no background path is sent.
        info.bgPath = imagesList.getOrNull(bgPosition.value!! - 2)?.path
        PaperCache.save(info)
        // Set before the launch; the reset to false runs on the main thread in viewModelScope,
        // just before the result is emitted.
        loading.value = true
        viewModelScope.launch {
            val result: CallResult<PaperHistory> = try {
                Success.new(PaperApi.sendPaper(info), "", "")
            } catch (e: Exception) {
                ErrorAndThrow(e)
            }
            loading.value = false
            paperFlow.emit(result)
        }
        return true
    }
}
