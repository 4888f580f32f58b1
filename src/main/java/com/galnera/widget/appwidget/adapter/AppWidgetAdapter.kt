/*
 * Sets the contract a provider delegates to for a single home-screen widget, fixed to the
 * appWidgetId given at construction. onUpdate may receive a null DesktopAppWidget when nothing is
 * stored for that id, and also a null manager, so implementations must handle both.
 */
package com.galnera.widget.appwidget.adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget

/**
 * Draws one home-screen widget; the provider hands it the calls the system makes for its id.
 */
abstract class AppWidgetAdapter(val appWidgetId: Int) {

    abstract fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        desktopAppWidget: DesktopAppWidget?
    )

    abstract fun onReceive(context: Context?, intent: Intent?)

    abstract fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int, newOptions: Bundle?
    )

    abstract fun onDeleted(context: Context?, appWidgetId: Int)
}
