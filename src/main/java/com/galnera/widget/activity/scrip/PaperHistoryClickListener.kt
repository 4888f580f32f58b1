/*
 * Opens the paper history screen through PaperHistoryActivity.start when a click comes more than
 * interval milliseconds after the last accepted click.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import com.galnera.widget.appwidget.paper.history.PaperHistoryActivity
import kotlin.jvm.internal.Ref

class PaperHistoryClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            PaperHistoryActivity.start(activity)
            lastClickTime.element = curTime
        }
    }
}
