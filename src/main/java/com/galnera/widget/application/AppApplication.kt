/*
 * Sets up process-wide state when the app starts: a static context, tracking of the top activity
 * through AppInit, and a receiver for HomeWatcherReceiver.ACTION.
 */
package com.galnera.widget.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.androidx.HomeWatcherReceiver

class AppApplication : Application() {
    companion object {
        @JvmStatic
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // The field is null until this line runs, so code that reads context before
        // Application.onCreate gets nothing.
        context = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = AppInit.setTopActivity(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            // Both creation and resume set the top, so an activity that comes back to the front
            // becomes the top again.
            override fun onActivityResumed(activity: Activity) = AppInit.setTopActivity(activity)
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = AppInit.clearTopActivity(activity)
        })
        val filter = IntentFilter(HomeWatcherReceiver.ACTION)
        // RECEIVER_EXPORTED exists from API 33 on, so older devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(HomeWatcherReceiver(), filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(HomeWatcherReceiver(), filter)
        }
    }
}
