/*
 * Writes debug-level logcat lines; a null message is logged empty.
 */
package com.galnera.widget.util.logger

import android.util.Log

/**
 * The app's log.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }
}
