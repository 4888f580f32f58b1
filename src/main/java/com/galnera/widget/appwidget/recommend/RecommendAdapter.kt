package com.galnera.widget.appwidget.recommend

import androidx.lifecycle.LifecycleOwner
import com.galnera.widget.activity.main.adapter.WidgetPreviewAdapter
import com.galnera.widget.appwidget.db.entity.AppWidgetBean

/**
 * Previews of the recommended ("推荐") widgets in the home catalogue.
 */
class RecommendAdapter(val lifecycleOwner: LifecycleOwner, list: List<AppWidgetBean>) :
    WidgetPreviewAdapter(list)
