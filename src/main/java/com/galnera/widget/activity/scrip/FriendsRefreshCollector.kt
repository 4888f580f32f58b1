package com.galnera.widget.activity.scrip

import com.galnera.widget.util.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

class FriendsRefreshCollector(
    private val activity: ScripActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value makes this cast throw.
        value as String
        Logger.log("ScripActivity", "refreshFriendsList")
        activity.viewModel.refreshFriendsList()
    }
}
