/*
 * Sends APPWIDGET_UPDATE to each of this app's widget providers that has widgets placed, and
 * returns how many providers got it.
 */
package com.galnera.widget.util

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.galnera.widget.application.AppApplication
import com.galnera.widget.util.logger.Logger

/**
 * The app's background work is its desktop widgets: refresh asks every placed widget of this app
 * to update again, e.g. after the login state changed.
 */
object WorkJobManager {

    /** Returns how many providers were asked to update. */
    @JvmStatic
    fun refresh(): Int {
        // Without an application context or a widget manager, nothing is sent and 0 is returned.
        val context: Context = AppApplication.context ?: return 0
        val manager = AppWidgetManager.getInstance(context) ?: return 0
        var count = 0
        manager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .forEach { info ->
                val ids = manager.getAppWidgetIds(info.provider)
                // A provider with no placed widgets gets no broadcast and is not counted: ids [5,
                // 7] for one provider and none for another give 1.
                if (ids.isEmpty()) return@forEach
                context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                    component = info.provider
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                })
                count++
            }
        Logger.log("WorkJobManager", "refresh widgets of $count providers")
        return count
    }
}
