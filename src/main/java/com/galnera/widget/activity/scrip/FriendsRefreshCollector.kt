/*
 * Refreshes the activity's friends list each time the flow emits; the emitted string itself is not
 * used.
 */
package com.galnera.widget.activity.scrip

import com.galnera.widget.util.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

class FriendsRefreshCollector(
    private val activity: ScripActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Logger.log("ScripActivity", "refreshFriendsList")
        activity.viewModel.refreshFriendsList()
    }
}
