package app.androidx

import com.chad.library.adapter.base.module.BaseDraggableModule

/** The drag module of BRVAH 3, under the name the scrip drag callback uses. */
typealias DragModule = BaseDraggableModule
