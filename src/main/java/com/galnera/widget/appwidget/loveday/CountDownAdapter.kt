/*
 * Draws countdown home-screen widgets. The stored widget's list name picks one of fifteen layouts,
 * the text "6666" is rendered to a bitmap, and the result is pushed through AppWidgetManager.
 * onUpdate shows the text image and updates the widget at once. It then calls loadBitmap, which
 * builds the background on an IO coroutine and updates again with the same RemoteViews. The name
 * table and the branches of resolveLayout must keep the same order, because each name is matched
 * by its array index.
 */
package com.galnera.widget.appwidget.loveday

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import app.androidx.ScreenUtil
import app.androidx.TextBitmapRenderer
import app.androidx.WidgetBackgroundLoader
import com.alibaba.fastjson.JSON
import com.galnera.widget.R
import com.galnera.widget.appwidget.adapter.AppWidgetAdapter
import com.galnera.widget.appwidget.bean.LocalConfigWrapper
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.view.fontDidot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves one widget id; the supplied scope owns the background work started by loadBitmap, so
 * cancelling it drops any pending background update.
 */
class CountDownAdapter constructor(
    appWidgetId: Int,
    private val coroutineScope: CoroutineScope
) : AppWidgetAdapter(appWidgetId) {

    companion object {
        /**
         * Index order is significant: resolveLayout ties position i to a layout, so inserting or
         * reordering names shifts every later mapping.
         */
        private val widgetNames = arrayOf(
            "1_countdown_2x2",
            "1_countdown_2x4",
            "1_countdown_4x4",

            "2_countdown_2x2",
            "2_countdown_2x4",
            "2_countdown_4x4",

            "3_countdown_2x2",
            "3_countdown_2x4",
            "3_countdown_4x4",

            "4_countdown_2x2",
            "4_countdown_2x4",
            "4_countdown_4x4",

            "5_countdown_2x2",
            "5_countdown_2x4",
            "5_countdown_4x4",
        )

        fun getWidgetNames(): Array<String> {
            return widgetNames
        }

        const val TAG = "EventAdapter"

        /**
         * Returns -1 for any name not in the table, including the empty string; for example
         * "2_countdown_2x4" equals index 4 and yields widget_single_timer_mountain_4x2.
         */
        fun resolveLayout(widgetList: String): Int {
            return when (widgetList) {
                getWidgetNames()[0] -> R.layout.widget_single_timer_sea_2x2
                getWidgetNames()[1] -> R.layout.widget_single_timer_sea_4x2
                getWidgetNames()[2] -> R.layout.widget_single_timer_sea_4x4
                getWidgetNames()[3] -> R.layout.widget_single_timer_mountain_2x2
                getWidgetNames()[4] -> R.layout.widget_single_timer_mountain_4x2
                getWidgetNames()[5] -> R.layout.widget_single_timer_mountain_4x4
                getWidgetNames()[6] -> R.layout.widget_multiple_event_countdown_days_2x2
                getWidgetNames()[7] -> R.layout.widget_multiple_event_countdown_days_4x2
                getWidgetNames()[8] -> R.layout.widget_multiple_event_countdown_days_4x4
                getWidgetNames()[9] -> R.layout.widget_love_timer_2x2
                getWidgetNames()[10] -> R.layout.widget_love_timer_4x2
                getWidgetNames()[11] -> R.layout.widget_love_timer_4x4
                getWidgetNames()[12] -> R.layout.widget_single_timer_moon_2x2
                getWidgetNames()[13] -> R.layout.widget_single_timer_moon_4x2
                getWidgetNames()[14] -> R.layout.widget_single_timer_moon_4x4
                else -> -1
            }
        }
    }

    private fun loadBitmap(
        manager: AppWidgetManager?,
        views: RemoteViews,
        localWidget: MyLocalWidget?,
        localConfigWrapper: LocalConfigWrapper
    ) {
        // Background creation runs off the calling thread; the widget already shows the text-only
        // views until this finishes.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val options = manager?.getAppWidgetOptions(appWidgetId)
                options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                // Without a stored widget nothing is drawn or pushed, so the earlier text-only
                // update stays visible.
                if (localWidget != null) {
                    // The bitmap is added to the same RemoteViews that already holds the number
                    // image, so the second update keeps both.
                    views.setBitmap(
                        R.id.main_bg, "setImageBitmap", WidgetBackgroundLoader.createBackground(
                            manager,
                            appWidgetId,
                            localWidget.widgetType,
                            localWidget.bgColor,
                            localWidget.backgroundPath,
                            localConfigWrapper.getConfig()
                        )
                    )
                    manager?.updateAppWidget(appWidgetId, views)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        desktopAppWidget: DesktopAppWidget?
    ) {
        val widget = desktopAppWidget?.localWidget

        // A missing widget gives an empty name, which resolveLayout maps to -1, so onUpdate does
        // nothing.
        val widgetList = widget?.widgetList ?: ""
        val localConfigWrapper = JSON.parseObject(widget?.widgetConfig, LocalConfigWrapper::class.java)
        val layoutRes = resolveLayout(widgetList)
        Logger.log(TAG, "onUpdate$layoutRes")
        if (layoutRes != -1) {
            val remoteViews = RemoteViews(context.packageName, layoutRes)
            // Only the love-timer 4x2 and 4x4 layouts get 27dp; every other layout, including
            // love-timer 2x2, uses 22dp.
            val textSize = when (layoutRes) {
                R.layout.widget_love_timer_2x2 -> ScreenUtil.dp(22F)
                R.layout.widget_love_timer_4x2 -> ScreenUtil.dp(27F)
                R.layout.widget_love_timer_4x4 -> ScreenUtil.dp(27F)
                else -> ScreenUtil.dp(22F)
            }
            val timerTypeface = fontDidot
            remoteViews.setImageViewBitmap(
                R.id.ivNumber,
                TextBitmapRenderer.createTextBitmap("6666", timerTypeface, textSize)
            )
            // Pushed before the background exists so the number appears immediately; loadBitmap
            // updates the widget again later.
            appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
            loadBitmap(appWidgetManager, remoteViews, widget, localConfigWrapper)
        }
    }


    /**
     * Broadcasts, option changes and deletion are not handled by this adapter; each of these
     * overrides has an empty body.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int, newOptions: Bundle?
    ) {
    }

    override fun onDeleted(context: Context?, appWidgetId: Int) {

    }
}
