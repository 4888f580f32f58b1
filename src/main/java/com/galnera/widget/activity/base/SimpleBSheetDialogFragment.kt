package com.galnera.widget.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet form of [SimpleDialogFragment]: `layout { }`, `onWindow { }`, `onView { }` in build().
 */
abstract class SimpleBSheetDialogFragment : BottomSheetDialogFragment() {
    private val dialogParts = DialogParts()

    abstract fun build(savedInstanceState: Bundle?)

    fun layout(block: () -> Int): SimpleBSheetDialogFragment {
        dialogParts.layout = block()
        return this
    }

    fun onWindow(block: Window.() -> Unit): SimpleBSheetDialogFragment {
        dialogParts.window = block
        return this
    }

    fun onView(block: View.() -> Unit): SimpleBSheetDialogFragment {
        dialogParts.view = block
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        build(savedInstanceState)
        return dialogParts.inflate(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        dialogParts.styleWindow(dialog?.window)
    }
}
