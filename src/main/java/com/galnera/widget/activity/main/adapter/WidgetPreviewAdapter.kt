/*
 * Feeds a fixed list of widgets into RecyclerView rows built from item_widget_preview, and fills
 * each row through bindWidgetPreview. The list is only read, so its size is the item count. A
 * listener set with setOnClickListener receives the tapped view, its position and its widget; with
 * no listener set, taps do nothing.
 */
package com.galnera.widget.activity.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.androidx.OnAppWidgetClickListener
import com.galnera.widget.R
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.edit.adapter.ViewHolder

/**
 * A row of widget previews of one catalogue category; a tap hands the widget to the click listener.
 */
open class WidgetPreviewAdapter(val list: List<AppWidgetBean>) : RecyclerView.Adapter<ViewHolder>() {
    private var onClickListener: OnAppWidgetClickListener? = null

    fun setOnClickListener(listener: OnAppWidgetClickListener) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_preview, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindWidgetPreview(holder.itemView, list[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it matches
            // the list after rows move; NO_POSITION, which comes while a row is being removed,
            // ends the tap.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onClickListener?.onClick(it, pos, list[pos])
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
