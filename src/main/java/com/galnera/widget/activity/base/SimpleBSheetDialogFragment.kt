/*
 * Same build flow as SimpleDialogFragment, but on a bottom sheet: onCreateView runs build and
 * inflates what it collected, and onStart applies the window block.
 */
package com.galnera.widget.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet form of [SimpleDialogFragment]: `layout { }`, `onWindow { }`, `onView { }` in build().
 */
abstract class SimpleBSheetDialogFragment : BottomSheetDialogFragment(), SimpleDialogBuilder {
    override val dialogParts = DialogParts()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // build runs each time the view is created, so it must be safe to repeat.
        build(savedInstanceState)
        return dialogParts.inflate(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart, which shows the dialog, so the window block acts on the shown
        // window.
        dialogParts.styleWindow(dialog?.window)
    }
}
