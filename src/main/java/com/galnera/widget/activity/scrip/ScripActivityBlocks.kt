/*
 * Helpers for ScripActivity: one builds the drag callback for the tile list, and one runs the
 * page's resume work.
 */
package com.galnera.widget.activity.scrip

import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.module.BaseDraggableModule
import kotlinx.coroutines.CoroutineScope

/**
 * The drag callback of the scrip tiles: a [ScripItemTouchCallback] over the same module, which
 * pins the camera and add tiles. It becomes the module's callback and drags along the list's
 * horizontal START/END directions.
 */
fun itemTouchHelperCallback(module: BaseDraggableModule): ItemTouchHelper.Callback {
    val callback = ScripItemTouchCallback(module)
    callback.setDragMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
    // The callback is stored on the module as well as returned, so the module and whoever receives
    // the return value use the same instance.
    module.itemTouchHelperCallback = callback
    return callback
}

/**
 * Runs each time the scrip page is resumed: shows loading until the first list arrives, then reloads the friend list.
 */
suspend fun CoroutineScope.initResumedBlock(activity: ScripActivity) {
    activity.loadScripData()
}
