/*
 * Holds what both catalogue adapters share: one spacing decoration and the binder that fills a
 * preview row. JvmName makes Java callers see these as WidgetCategoryAdapterKt.
 */
@file:JvmName("WidgetCategoryAdapterKt")

package com.galnera.widget.activity.main.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galnera.widget.R
import com.galnera.widget.appwidget.db.entity.AppWidgetBean

/**
 * Spacing between the previews of one catalogue row: every item after the first gets 8dp on its start.
 */
val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // 8dp is turned into pixels by density and truncated, so density 2.75 gives 22px and
            // 2.625 gives 21px; position 0 and NO_POSITION get no offset.
            outRect.left = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}

/**
 * Fills an item_widget_preview view with the widget's name and preview image.
 */
fun bindWidgetPreview(itemView: View, bean: AppWidgetBean) {
    itemView.findViewById<TextView>(R.id.tv_widget_name)!!.text = bean.widgetName
    val preview = itemView.findViewById<ImageView>(R.id.iv_widget_preview)!!
    // Glide ties the load to the view, shows the shimmer colour until the image arrives, and
    // replaces any earlier load on a recycled view.
    Glide.with(preview).load(bean.imageUrl).placeholder(R.color.shimmer_placeholder).into(preview)
}
