/*
 * Shows the small-widget guide dialog when a click comes more than interval milliseconds after the
 * last accepted one.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import com.galnera.widget.dialog.SmallWidgetGuideDialog
import kotlin.jvm.internal.Ref

class SmallWidgetGuideClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            val dialog = SmallWidgetGuideDialog()
            dialog.show(activity.supportFragmentManager, "SmallWidgetGuideDialog")
            lastClickTime.element = curTime
        }
    }
}
