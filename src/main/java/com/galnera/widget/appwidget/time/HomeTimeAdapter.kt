package com.galnera.widget.appwidget.time

import com.galnera.widget.activity.main.adapter.WidgetPreviewAdapter
import com.galnera.widget.appwidget.db.entity.AppWidgetBean

/**
 * Previews of the digital clock ("数字时钟") widgets in the home catalogue.
 */
class HomeTimeAdapter(list: List<AppWidgetBean>) : WidgetPreviewAdapter(list)
