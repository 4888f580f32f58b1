/*
 * Measures to the parent's width and the platform's status_bar_height dimension, whatever height
 * the layout asks for.
 */
package com.galnera.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty view as tall as the status bar, placed at the top of pages drawn under it.
 */
class FakeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the spec's size even in UNSPECIFIED mode, where that size may be 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight(context))
    }

    companion object {
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        fun statusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // The lookup by name may find nothing; the view's height is then 0.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }
}
