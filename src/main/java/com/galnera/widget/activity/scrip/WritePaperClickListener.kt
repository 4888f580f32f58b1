/*
 * Opens the paper input screen for a result on a debounced click. It passes the current content,
 * the chosen background path and the paper style, and tracks "paper_write".
 */
package com.galnera.widget.activity.scrip

import android.view.View
import app.androidx.Analytics
import kotlin.jvm.internal.Ref

class WritePaperClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // A missing paper or content is sent as an empty string.
            val content = activity.viewModel.paperInfo.value?.content ?: ""

            // The background path comes from the adapter item at bgPosition; a missing adapter
            // gives null, but a null bgPosition value throws.
            val intent = ScripInputActivity.newIntent(
                activity,
                content,
                (activity.binding.rvImages.adapter as ScripBgAdapter?)
                    ?.data?.get(activity.viewModel.bgPosition.value!!)?.path,
                activity.viewModel.paperStyle
            )
            activity.startForResult.launch(intent)
            Analytics.track("paper_write")
            lastClickTime.element = curTime
        }
    }
}
