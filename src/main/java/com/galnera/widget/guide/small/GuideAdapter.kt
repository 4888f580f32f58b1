/*
 * Feeds the guide's ViewPager2 with one full-size ImageView page per SmallGuideItem, in list
 * order. onCreateViewHolder builds a bare ImageView that fills the page and fits the whole image
 * inside it. onBindViewHolder then fills that view for its position: it decodes a raw resource
 * stream into a bitmap, or sets a drawable resource directly.
 */
package com.galnera.widget.guide.small

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewPager2 pages of the small-widget guide. A raw page is decoded from its raw resource, a
 * drawable page is set directly.
 */
class GuideAdapter(private val items: List<SmallGuideItem>) :
    RecyclerView.Adapter<GuideAdapter.PageHolder>() {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val iv = ImageView(parent.context)
        iv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(iv)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        if (item.isRaw) {
            // use closes the raw stream once the bitmap is decoded, even when decoding throws.
            val bitmap = holder.imageView.resources.openRawResource(item.res).use {
                BitmapFactory.decodeStream(it)
            }
            holder.imageView.setImageBitmap(bitmap)
        } else {
            holder.imageView.setImageResource(item.res)
        }
    }

    override fun getItemCount(): Int = items.size
}
