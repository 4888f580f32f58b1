/*
 * Keeps an in-memory list of themes, each paired with its name in pinyin; updateSourceList
 * replaces the list and search reads it. A query is turned into the same spaceless lowercase
 * pinyin form, matched by substring against the name or the pinyin, and then ordered with prefix
 * matches first.
 */
package com.galnera.widget.activity.search

import com.galnera.widget.data.SearchBean
import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum
import com.github.houbb.pinyin.util.PinyinHelper
import com.widget.theme.app.viewdata.ThemeData

object SearchRepository {

    init {
        PinyinHelper.toPinyin("热")
    }

    val mList by lazy { arrayListOf<SearchBean>() }

    /**
     * Matches runs of whitespace, including empty runs, so replacing with an empty string strips
     * every space.
     */
    val whitespace = Regex("\\s*")

    fun searchInsideList(searchWord: String): List<SearchBean> {
        val lowerSearch = searchWord.lowercase()
        val lowerNoSpace =
            PinyinHelper.toPinyin(lowerSearch, PinyinStyleEnum.NORMAL).replace(whitespace, "")
                .lowercase()
        return mList.filter {
            it.origin.name.lowercase()
                .contains(lowerNoSpace) || it.pinyin.contains(lowerNoSpace)
        }.sortedWith(
            SearchRelevanceComparator(
                lowerNoSpace, lowerSearch
            )
        )
    }

    fun search(keyWord: String): List<SearchBean> = searchInsideList(keyWord)

    fun String.toPinYin(): String {
        return PinyinHelper.toPinyin(this.lowercase(), PinyinStyleEnum.NORMAL).replace(whitespace, "")
    }

    fun updateSourceList(newData: List<ThemeData>) {
        // An empty update keeps the previous list.
        if (newData.isNotEmpty()) {
            synchronized(mList) {
                mList.clear()
                newData.forEach {
                    mList.add(SearchBean(it, it.name.toPinYin()))
                }
            }
        }
    }
}
