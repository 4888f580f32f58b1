/*
 * Lets a dialog fragment describe itself in build through small builder calls that fill a
 * DialogParts. The fragment then inflates from those parts in onCreateView and styles the window
 * in onStart. The bottom-sheet form shares the same interface and parts.
 */
package com.galnera.widget.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Dialog described in [build]: `layout { id }` names the layout, `onWindow { }` styles the
 * dialog's window and `onView { }` runs on the inflated root.
 */
abstract class SimpleDialogFragment : DialogFragment(), SimpleDialogBuilder {
    override val dialogParts = DialogParts()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // build must run before inflating, since it sets the layout id and the view block used
        // there.
        build(savedInstanceState)
        return dialogParts.inflate(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog in super.onStart, so the window block runs on the shown
        // window, and runs again on every later start.
        dialogParts.styleWindow(dialog?.window)
    }
}

/** The build() steps shared by [SimpleDialogFragment] and [SimpleBSheetDialogFragment]. */
interface SimpleDialogBuilder {
    val dialogParts: DialogParts

    fun build(savedInstanceState: Bundle?)

    /**
     * Each call returns the builder for chaining; a second call of the same kind replaces the
     * first.
     */
    fun layout(block: () -> Int): SimpleDialogBuilder = apply { dialogParts.layout = block() }

    fun onWindow(block: Window.() -> Unit): SimpleDialogBuilder = apply { dialogParts.window = block }

    fun onView(block: View.() -> Unit): SimpleDialogBuilder = apply { dialogParts.view = block }
}

/** What a [SimpleDialogBuilder] collects from build(). */
class DialogParts {
    /**
     * 0 until layout is called; build must call it, because 0 is not a layout id and inflating it
     * throws.
     */
    var layout = 0
    var window: (Window.() -> Unit)? = null
    var view: (View.() -> Unit)? = null

    /**
     * Inflated without being attached to container; then the view block, if any, runs on the root.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layout, container, false).also { root -> view?.invoke(root) }

    fun styleWindow(target: Window?) {
        // Does nothing when there is no window or no window block.
        target?.let { window?.invoke(it) }
    }
}
