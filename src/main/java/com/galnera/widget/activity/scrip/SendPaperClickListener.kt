/*
 * Sends the current paper on a debounced click. It may first post a send-page event on the default
 * EventBus. Then it asks the view model to send: success is tracked with a type taken from the
 * content and status list, and failure shows a toast.
 */
package com.galnera.widget.activity.scrip

import android.view.View
import app.androidx.Analytics
import app.androidx.PreferenceStore
import app.androidx.SendPageEvents
import app.androidx.ToastUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class SendPaperClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val activity: ScripActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            // Posts only once the stored is_first_send_page flag is false; a missing key reads as
            // true, so nothing is posted.
            if (!PreferenceStore.getInstance().getBoolean("is_first_send_page", true)) {
                EventBus.getDefault().post(SendPageEvents.create())
            }
            if (activity.viewModel.sendPaper()) {
                // Empty or null content gives "1" even when statuses exist, because "2" needs
                // content.
                val content = activity.viewModel.paperInfo.value!!.content
                // "2": text and statuses, "1": no text, "0": text only
                val type = if (!content.isNullOrEmpty() && activity.viewModel.statusList.isNotEmpty()) {
                    "2"
                } else if (content.isNullOrEmpty()) {
                    "1"
                } else {
                    "0"
                }
                Analytics.track("send_paper", value = type)
            } else {
                ToastUtil.show(activity, "发送失败")
            }
            // The time is stored after both success and failure.
            lastClickTime.element = curTime
        }
    }
}
