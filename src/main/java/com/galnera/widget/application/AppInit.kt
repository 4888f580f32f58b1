/*
 * Tracks the top activity through a weak reference, so it is not kept alive.
 */
package com.galnera.widget.application

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that is on top, as the application's lifecycle callbacks report it.
 */
object AppInit {
    private var top: WeakReference<Activity>? = null

    @JvmStatic
    fun topActivity(): Activity? = top?.get()

    fun setTopActivity(activity: Activity) {
        top = WeakReference(activity)
    }

    fun clearTopActivity(activity: Activity) {
        // Clears only when the destroyed activity is still the top: with B above A, destroying A
        // leaves B in place.
        if (top?.get() === activity) top = null
    }
}
