/*
 * Keeps the first two rows of a draggable list fixed. They get no drag or swipe flags, and no item
 * may be moved onto them, while all other rows use the base callback.
 */
package com.galnera.widget.activity.scrip

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

class ScripItemTouchCallback(dragModule: BaseDraggableModule) : DragAndSwipeCallback(dragModule) {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // makeMovementFlags(0, 0) turns off both drag and swipe for positions 0 and 1.
        return if (
            viewHolder.bindingAdapterPosition == 0
            || viewHolder.bindingAdapterPosition == 1
        ) {
            makeMovementFlags(0, 0)
        } else {
            super.getMovementFlags(recyclerView, viewHolder)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false refuses the move, so an item dragged up from position 3 cannot take
        // position 1 or 0.
        return if (
            target.bindingAdapterPosition == 0
            || target.bindingAdapterPosition == 1
        ) {
            false
        } else {
            super.onMove(recyclerView, source, target)
        }
    }
}
