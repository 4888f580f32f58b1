/*
 * Orders themes by ascending hotSort, placing any null first via compareValues.
 */
package com.widget.theme.app

import com.widget.theme.app.viewdata.ThemeData

class HotSortComparator : Comparator<ThemeData> {
    override fun compare(left: ThemeData, right: ThemeData): Int {
        return compareValues(left.hotSort, right.hotSort)
    }
}
