/*
 * Runs pin steps one at a time on the UI handler, with a single shared Runnable as the timer.
 */
package com.galnera.widget.util.shortcuts

import app.androidx.UiHandler

/**
 * Actions that wait for the launcher: the oldest runs when the add-success broadcast arrives
 * (ShortCutCallReceiver), or after WAIT_MS when none arrives (the user declined the pin dialog).
 */
object ShortCutsQueue {

    const val WAIT_MS = 3000L

    private val actions = ArrayDeque<() -> Unit>()
    private val runNext = Runnable { next() }

    @JvmStatic
    fun post(action: () -> Unit) {
        synchronized(this) { actions.addLast(action) }
        // Each post restarts the one timer: posting A and B together runs A after 3000 ms and B
        // 3000 ms after that, unless the receiver calls next sooner.
        UiHandler.getHandler().removeCallbacks(runNext)
        UiHandler.getHandler().postDelayed(runNext, WAIT_MS)
    }

    /** Runs the oldest waiting action now; the later ones wait again. */
    @JvmStatic
    fun next() {
        val handler = UiHandler.getHandler()
        // Cancelling first keeps a pending timeout from firing a second time for the same step.
        handler.removeCallbacks(runNext)
        val action = synchronized(this) {
            actions.removeFirstOrNull().also { if (actions.isNotEmpty()) handler.postDelayed(runNext, WAIT_MS) }
        } ?: return
        // The action runs outside the lock, after the timer for any remaining actions is already
        // set.
        action()
    }

    /** Drops every waiting action; a finished batch has nothing left to advance. */
    @JvmStatic
    fun flush() {
        synchronized(this) { actions.clear() }
        UiHandler.getHandler().removeCallbacks(runNext)
    }
}
