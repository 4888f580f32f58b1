/*
 * Opens the auto-start help screen on click and records a "start_auth_text" analytics event,
 * dropping clicks that come too soon after the last accepted one.
 */
package com.galnera.widget.activity.scrip

import android.content.Intent
import android.view.View
import app.androidx.Analytics
import com.galnera.widget.dialog.AutoStartHelpDialog
import kotlin.jvm.internal.Ref

class AutoStartHelpClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        // The gap must exceed interval: with interval 500 and last 1000, a click at 1500 is
        // dropped and one at 1501 passes.
        if (curTime - lastClickTime.element > interval) {
            val intent = Intent(activity, AutoStartHelpDialog::class.java)
            activity.startActivity(intent)
            Analytics.track("start_auth_text")
            lastClickTime.element = curTime
        }
    }
}
