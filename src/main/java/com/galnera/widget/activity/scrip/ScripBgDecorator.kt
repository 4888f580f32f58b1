/*
 * Gives the row of scrip tiles its gaps: with spacePx 10 and includeEdge on, the first tile gets
 * 10px on both sides and every later tile only 10px on its right.
 */
package com.galnera.widget.activity.scrip

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal spacing of the scrip tiles: [spacePx] after every tile; with [includeEdge] also
 * before the first one.
 */
class ScripBgDecorator(private val spacePx: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0 && includeEdge) spacePx else 0
        outRect.right = spacePx
    }
}
