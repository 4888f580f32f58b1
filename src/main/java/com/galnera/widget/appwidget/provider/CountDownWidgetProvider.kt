/*
 * Runs the count-down widget's system callbacks off the main thread. Each broadcast calls goAsync,
 * does its database work in the shared scope, and finishes the pending result afterwards. update
 * fetches the stored rows of all requested ids in one query and hands each id to a fresh
 * CountDownAdapter. MyLocalWidgetFragment calls the same update after saving a row.
 */
package com.galnera.widget.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.loveday.CountDownAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The count-down widget as the system runs it: each id is drawn by a CountDownAdapter with the
 * DesktopAppWidget stored for it. One subclass per widget size is registered in the manifest.
 */
abstract class CountDownWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive past onUpdate's return; the finally block finishes it
        // even if drawing throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                update(context, appWidgetManager, appWidgetIds)
            } finally {
                pendingResult?.finish()
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val pendingResult = goAsync()
        scope.launch {
            try {
                // The stored rows go with the deleted widgets, so later queries find nothing for
                // those ids.
                appWidgetDb().getAlbumWidgetDao().deleteDesktopWidgets(appWidgetIds)
            } finally {
                pendingResult?.finish()
            }
        }
    }

    companion object {
        /** Outlives a single broadcast, so the adapter's background loading can finish. */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Draws each id with the DesktopAppWidget stored for it (none: nothing is pushed). */
        suspend fun update(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
            // Ids with no stored row are absent from the map, so stored[it] gives null for them.
            val stored = appWidgetDb().getAlbumWidgetDao().queryDesktopWidgets(appWidgetIds)
                .associateBy { it.appWidgetIds }
            appWidgetIds.forEach {
                CountDownAdapter(it, scope).onUpdate(context, appWidgetManager, stored[it])
            }
        }
    }
}

class CountDownWidgetProvider22 : CountDownWidgetProvider()

class CountDownWidgetProvider42 : CountDownWidgetProvider()

class CountDownWidgetProvider44 : CountDownWidgetProvider()
