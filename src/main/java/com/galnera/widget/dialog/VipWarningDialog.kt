/*
 * Shows a dialog with cancel and confirm buttons and records the choice to Analytics under
 * login_pop, with value 0 for cancel and 1 for confirm. Only confirm runs the callback stored by
 * setOnConfirmListener, and both buttons then dismiss.
 */
package com.galnera.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.androidx.Analytics
import com.galnera.widget.R
import com.galnera.widget.activity.base.SimpleDialogFragment
import com.galnera.widget.databinding.DialogVipWarningBinding

class VipWarningDialog : SimpleDialogFragment() {

    /**
     * Null until setOnConfirmListener is called; until then, confirm only tracks and dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        layout { R.layout.dialog_vip_warning }
            .onView {
                // Binds the inflated view through the generated static bind(View) method
                val binding = (if (ViewBinding::class.java.isAssignableFrom(DialogVipWarningBinding::class.java)) {
                    DialogVipWarningBinding::class.java
                        .getDeclaredMethod("bind", View::class.java)
                        .invoke(DialogVipWarningBinding::class.java, this) as DialogVipWarningBinding
                } else {
                    null
                })!!

                binding.btnCancel.setOnClickListener {
                    Analytics.track("login_pop", value = "0")
                    dismiss()
                }
                binding.btnConfirm.setOnClickListener {
                    Analytics.track("login_pop", value = "1")
                    onConfirm?.invoke()
                    dismiss()
                }
            }
    }


    /**
     * Stores a single callback, so a later call replaces the earlier one; it has effect only if
     * set before confirm is tapped.
     */
    fun setOnConfirmListener(onConfirm: (() -> Unit)) {
        this.onConfirm = onConfirm
    }


}
