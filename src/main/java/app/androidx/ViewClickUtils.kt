/*
 * Click listeners that drop repeated clicks; the throttled form is the same listener under another
 * name.
 */
@file:JvmName("ViewClickUtils")

package app.androidx

import android.os.SystemClock
import android.view.View

/**
 * Clicks closer than intervalMs to the last accepted click of this view are ignored.
 */
fun View.setOnSingleClickListener(intervalMs: Long, block: (View) -> Unit) {
    // Each call captures its own lastClick, where -1 means no click yet, so the first click always
    // passes.
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, clicks at 0, 300 and 600 ms run the block at 0 and at 600.
        if (lastClick < 0 || now - lastClick >= intervalMs) {
            lastClick = now
            block(it)
        }
    }
}

fun View.setOnThrottledClick(intervalMs: Long, block: (View) -> Unit) =
    setOnSingleClickListener(intervalMs, block)
