/*
 * A callback that takes a pager position and an item position and ignores both.
 */
package com.galnera.widget.activity.scrip

object ScripPagePositionListener : ((Int, Int) -> Unit) {
    override fun invoke(pagerPosition: Int, itemPosition: Int) {
        // ignore.
    }
}
