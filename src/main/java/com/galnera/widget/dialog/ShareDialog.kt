/*
 * A bottom sheet that previews an image file and shares it. The file path lives in the fragment
 * arguments, set by newInstance, and is read again on each access. The preview loads the file with
 * Glide. The share button converts the path to a content URI through FileProvider and opens the
 * system chooser with an ACTION_SEND intent, then closes the sheet.
 */
package com.galnera.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.galnera.widget.R
import com.galnera.widget.activity.base.SimpleBSheetDialogFragment
import java.io.File

/**
 * Shows the saved image and hands it to the system share chooser.
 */
class ShareDialog : SimpleBSheetDialogFragment() {

    /**
     * Read from arguments on every access rather than cached, so it still holds the path after the
     * fragment is recreated.
     */
    val filePath: String get() = arguments?.getString(KEY_FILE_PATH).orEmpty()

    override fun build(savedInstanceState: Bundle?) {
        layout { R.layout.dialog_share }
            .onView {
                Glide.with(this).load(File(filePath)).into(findViewById<ImageView>(R.id.iv_share_preview)!!)
                findViewById<View>(R.id.tv_share)!!.setOnClickListener {
                    share()
                    dismiss()
                }
                findViewById<View>(R.id.tv_share_cancel)!!.setOnClickListener { dismiss() }
            }
    }

    private fun share() {
        val context = requireContext()
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that provider authority. The authority is built from the package name
        // plus .fileprovider.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.history_share_title)))
    }

    companion object {
        private const val KEY_FILE_PATH = "filePath"

        /**
         * The path is stored in arguments so that the system can restore it when it recreates the
         * fragment.
         */
        fun newInstance(filePath: String): DialogFragment =
            ShareDialog().apply { arguments = bundleOf(KEY_FILE_PATH to filePath) }
    }
}
