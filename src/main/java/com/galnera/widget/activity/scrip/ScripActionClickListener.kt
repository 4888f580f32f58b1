/*
 * Shows the send-friends dialog from the activity when a click comes more than interval
 * milliseconds after the last accepted one.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import kotlin.jvm.internal.Ref

class ScripActionClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            activity.showSendFriendsDialog()
            lastClickTime.element = curTime
        }
    }
}
