/*
 * Ranks search hits so that items whose pinyin or lowercased name starts with either query form
 * come before items that only contain it.
 */
package com.galnera.widget.activity.search

import com.galnera.widget.data.SearchBean

class SearchRelevanceComparator(
    private val normalized: String, private val lowerSearch: String
) : Comparator<SearchBean> {

    override fun compare(o1: SearchBean, o2: SearchBean): Int {
        // 计算相关度
        val relevance1 = calculateRelevance(o1)
        val relevance2 = calculateRelevance(o2)
        // Booleans order false before true, so passing the second item first puts prefix matches
        // ahead; equal pairs return 0.
        return compareValues(relevance2, relevance1) // 降序排序
    }

    private fun calculateRelevance(data: SearchBean): Boolean {
        return data.pinyin.startsWith(normalized) || data.pinyin.startsWith(
            lowerSearch
        ) || data.origin.name.lowercase()
            .startsWith(normalized) || data.origin.name.lowercase()
            .startsWith(lowerSearch)
    }
}
