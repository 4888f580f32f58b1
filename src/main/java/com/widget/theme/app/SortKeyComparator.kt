/*
 * Orders themes by ascending sortKey, placing any null first via compareValues.
 */
package com.widget.theme.app

import com.widget.theme.app.viewdata.ThemeData

class SortKeyComparator : Comparator<ThemeData> {
    override fun compare(left: ThemeData, right: ThemeData): Int {
        return compareValues(left.sortKey, right.sortKey)
    }
}
