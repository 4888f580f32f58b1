package com.galnera.widget.appwidget.oneday

import androidx.lifecycle.LifecycleOwner
import com.galnera.widget.activity.main.adapter.WidgetPreviewAdapter
import com.galnera.widget.appwidget.db.entity.AppWidgetBean

/**
 * Previews of the daily-quote ("每日知言") widgets in the home catalogue.
 */
class HomeOneDayAdapter(val lifecycleOwner: LifecycleOwner, list: List<AppWidgetBean>) :
    WidgetPreviewAdapter(list)
