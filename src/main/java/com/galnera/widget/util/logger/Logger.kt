package com.galnera.widget.util.logger

import android.util.Log

/**
 * The app's log: one output under the three names its callers use.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun d(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun logD(tag: String, msg: String) = log(tag, msg)
}
