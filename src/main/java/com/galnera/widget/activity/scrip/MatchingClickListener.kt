/*
 * Opens the matching screen on a debounced click, after hiding the red count badge.
 */
package com.galnera.widget.activity.scrip

import android.content.Intent
import android.view.View
import com.galnera.widget.appwidget.activity.MatchingActivity
import app.androidx.hide
import kotlin.jvm.internal.Ref

class MatchingClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // The badge is hidden before the new screen starts, so it is already gone when the
            // user comes back.
            activity.binding.tvRedCount.hide()
            activity.startActivity(Intent(activity, MatchingActivity::class.java))
            lastClickTime.element = curTime
        }
    }
}
