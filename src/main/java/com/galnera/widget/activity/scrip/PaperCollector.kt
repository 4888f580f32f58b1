/*
 * Collects send results for ScripActivity and splits them only by whether the value is a Success,
 * so any other value, null included, is treated as a failure.
 */
package com.galnera.widget.activity.scrip

import app.androidx.AdManager
import app.androidx.AdPlacement
import app.androidx.ToastUtil
import com.galnera.widget.R
import com.galnera.widget.data.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a send result: success toasts, marks toastSuccess and loads the full-screen ad, which
 * is shown as soon as it is there; a failure toasts the network error.
 */
class PaperCollector(
    private val activity: ScripActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Success<*>) {
            ToastUtil.show(activity, activity.getString(R.string.scrip_send_success))
            // The flag is set before the ad calls, so it is already true while the ad is requested
            // and shown.
            activity.toastSuccess = true
            AdManager.getInstance().loadAd(AdPlacement.getFULL_SCREEN())
            activity.showFullAd()
        } else {
            ToastUtil.show(activity, activity.getString(R.string.net_error))
        }
    }
}
