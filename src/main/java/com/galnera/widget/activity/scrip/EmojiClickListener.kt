/*
 * Shows the emoji dialog on a debounced click, on the activity's fragment manager.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import com.galnera.widget.dialog.EmojiDialog
import kotlin.jvm.internal.Ref

class EmojiClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // The dialog starts with an empty list, and its item clicks go to
            // ScripPagePositionListener, which ignores them.
            val dialog = EmojiDialog.newInstance(ArrayList())
            dialog.setOnItemClick(ScripPagePositionListener)
            dialog.show(activity.supportFragmentManager, "EmojiDialog")
            lastClickTime.element = curTime
        }
    }
}
