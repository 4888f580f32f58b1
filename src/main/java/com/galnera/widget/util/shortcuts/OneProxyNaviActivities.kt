/*
 * Trampoline activities. On creation each one reads the target package and an optional activity
 * class from its intent extras, starts that app in its own task, and finishes whether or not a
 * start happened. The four concrete subclasses add no code and behave the same.
 */
package com.galnera.widget.util.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

/**
 * A shortcut opens one of these; it starts the app named by the packageName/launchActName extras
 * and closes itself.
 */
abstract class OneProxyBaseNaviActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchTarget(intent)
        finish()
    }

    private fun launchTarget(source: Intent?) {
        val packageName = source?.getStringExtra("packageName")
        // With no package, nothing is started; the activity still finishes in onCreate.
        if (packageName.isNullOrEmpty()) return
        val activityName = source.getStringExtra("launchActName")
        // With a class name, the target is an explicit launcher intent. Without one, it is the
        // package's launch intent, which is null when the package has no launcher activity or is
        // not installed, and then nothing starts.
        val target = if (activityName.isNullOrEmpty()) {
            packageManager.getLaunchIntentForPackage(packageName)
        } else {
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = ComponentName(packageName, activityName)
            }
        } ?: return
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        runCatching { startActivity(target) }.onFailure {
            // The named activity is gone (e.g. the app was updated): fall back to its launcher.
            packageManager.getLaunchIntentForPackage(packageName)?.let { fallback ->
                runCatching { startActivity(fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
        }
    }
}

class OneProxyViVoUp31NaviActivity : OneProxyBaseNaviActivity()

class OneProxyNaviUp31CommonActivity : OneProxyBaseNaviActivity()

class OneProxyViVoNaviActivity : OneProxyBaseNaviActivity()

class OneProxyNaviCommonActivity : OneProxyBaseNaviActivity()
