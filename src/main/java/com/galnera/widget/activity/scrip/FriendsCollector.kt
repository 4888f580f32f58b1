/*
 * Receives new-friend counts for the activity's badge; values that are not Int are ignored, and a
 * count of zero or less leaves the badge as it was.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows on the friends tab's red badge how many new friends the last reload brought.
 */
class FriendsCollector(
    private val activity: ScripActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = value as? Int ?: return
        if (count > 0) {
            activity.binding.tvRedCount.text = count.toString()
            activity.binding.tvRedCount.visibility = View.VISIBLE
        }
    }
}
