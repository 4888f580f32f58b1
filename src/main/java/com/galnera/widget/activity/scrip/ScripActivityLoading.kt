/*
 * Loads the view model's data, then refreshes its friends list, in that order.
 */
package com.galnera.widget.activity.scrip

suspend fun ScripActivity.loadScripData() {
    viewModel.loadData()
    viewModel.refreshFriendsList()
}
