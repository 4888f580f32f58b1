/*
 * Binds each widget of a catalogue list to the shared item_widget_preview layout. BaseQuickAdapter
 * inflates that layout and calls convert once for every item it shows.
 */
package com.galnera.widget.activity.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import com.galnera.widget.appwidget.db.entity.AppWidgetBean

/**
 * Previews of the weather widgets in the home catalogue.
 */
class WeatherMainPageAdapter :
    BaseQuickAdapter<AppWidgetBean, BaseViewHolder>(R.layout.item_widget_preview) {
    override fun convert(holder: BaseViewHolder, item: AppWidgetBean) {
        bindWidgetPreview(holder.itemView, item)
    }
}
