/*
 * Orders category sections by the categorySort of each section's first theme, ascending.
 */
package com.widget.theme.app

import com.widget.theme.app.viewdata.ThemeData

class CategorySortComparator :
    Comparator<Pair<String?, List<ThemeData>>> {
    override fun compare(
        left: Pair<String?, List<ThemeData>>,
        right: Pair<String?, List<ThemeData>>
    ): Int {
        // Reads index 0, so each list must be non-empty, which groupBy guarantees.
        return compareValues(left.second[0].categorySort, right.second[0].categorySort)
    }
}
