/*
 * Gives callers one entry point to the picture picker. start passes the limit and launches the
 * picker for a result under the fixed request code, and the caller reads the paths back through
 * the constant keys.
 */
package com.galnera.widget.activity.picker

import android.app.Activity
import android.content.Intent

/**
 * Opens [ImagePickerActivity] for at most a given number of pictures; the paths come back to the
 * caller's onActivityResult with [REQUEST_CODE] in the extra [EXTRA_PATH_LIST].
 */
object ImagePicker {
    const val REQUEST_CODE = 124
    const val EXTRA_PATH_LIST = "EXTRA_PATH_LIST"
    const val EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT"

    @JvmStatic
    fun start(activity: Activity, maxCount: Int) {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra(EXTRA_MAX_COUNT, maxCount)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }
}
