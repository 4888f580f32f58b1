/*
 * Closes the screen on a debounced click, and first opens the main screen if the activity was
 * started with the toastSuccess from-type.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import com.galnera.widget.activity.main.MainActivity
import kotlin.jvm.internal.Ref

class FinishToMainClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // For any other fromType the activity just finishes, with no new screen started.
            if (activity.fromType == ScripActivity.toastSuccess) {
                val intent = MainActivity.newIntent(activity)
                activity.startActivity(intent)
            }
            activity.finish()
            // The time is stored after finish(), so a second quick click before the activity goes
            // away is still dropped.
            lastClickTime.element = curTime
        }
    }
}
