package com.galnera.widget.activity.scrip

import android.content.Intent
import android.view.View
import com.galnera.widget.appwidget.activity.MatchingActivity
import app.androidx.ViewHelper
import kotlin.jvm.internal.Ref

class MatchingClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // The red count badge is hidden first, and then the matching screen is launched.
            ViewHelper.hide(activity.binding.tvRedCount)
            activity.startActivity(Intent(activity, MatchingActivity::class.java))
            lastClickTime.element = curTime
        }
    }
}
