/*
 * Binds each catalogue AppWidgetBean into an item_widget_preview row by handing the row's root
 * view to the shared bindWidgetPreview routine, so this adapter does no drawing of its own.
 */
package com.galnera.widget.appwidget.device;

import android.content.Context;

import com.galnera.widget.R;
import com.galnera.widget.activity.main.adapter.WidgetCategoryAdapterKt;
import com.galnera.widget.appwidget.db.entity.AppWidgetBean;
import com.galnera.widget.appwidget.edit.adapter.BaseAdapter;
import com.galnera.widget.appwidget.edit.adapter.ViewHolder;

/**
 * Previews of the device panel ("设备面板") widgets in the home catalogue.
 */
public class DeviceItemAdapter42 extends BaseAdapter<AppWidgetBean> {

    public DeviceItemAdapter42(Context context) {
        super(context, R.layout.item_widget_preview);
    }

    @Override
    public void convert(ViewHolder holder, AppWidgetBean item) {
        WidgetCategoryAdapterKt.bindWidgetPreview(holder.itemView, item);
    }
}
