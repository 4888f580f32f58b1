/*
 * Wraps one Dialog showing a ProgressBar on a transparent window; show builds it on first use and
 * reuses it after that.
 */
package com.galnera.widget.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.activity.ComponentActivity

/**
 * A non-cancellable progress dialog over the given activity; it is never shown on a finishing one.
 */
class LoadingDialog(private val activity: ComponentActivity) {

    private var dialog: Dialog? = null

    val isShow: Boolean
        get() = dialog?.isShowing == true

    fun show() {
        // Showing twice does nothing, so show and hide calls need not be balanced.
        if (activity.isFinishing || isShow) return
        val d = dialog ?: Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog = d
        d.show()
    }

    fun hide() {
        // Does nothing when the dialog was never built or is already hidden.
        if (isShow) dialog?.dismiss()
    }
}
