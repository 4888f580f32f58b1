/*
 * Finish holds no data; match steps with is, not equality.
 */
package com.galnera.widget.util.shortcuts

/** One step of a pinning batch: pin the app at nextIndex, or finish the batch. */
sealed class STATE {
    class Next(val nextIndex: Int) : STATE()
    class Finish : STATE()
}
