/*
 * Checks four home-screen rules under Robolectric: how ThemeViewModel.themeSort groups themes into
 * titled sections, how SearchRepository ranks matches for a query, how ItemTypeDelegate picks an
 * item type from a widget name, and which tags and flags ThemeAdapter shows on a card. Each test
 * builds its own input, calls the code once and compares a plain list of the result, so a failure
 * shows the whole expected order.
 */
package com.galnera.widget.activity.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.ThemeEntity
import com.bumptech.glide.Glide
import com.galnera.widget.R
import com.galnera.widget.activity.search.SearchRepository
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.loveday.ItemTypeDelegate
import com.widget.theme.app.ThemeViewModel
import com.widget.theme.app.viewdata.ArtistData
import com.widget.theme.app.viewdata.ThemeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets the theme's name to its id, so sorted groups can be read back as ids; leaving hot null
     * keeps the theme out of the hot group.
     */
    private fun entity(id: String, category: String?, categorySort: Int?, sortKey: Int, hot: String? = null, hotSort: Int? = null) =
        ThemeEntity().apply {
            this.id = id; name = id; this.category = category; this.categorySort = categorySort
            this.sortKey = sortKey; isHot = hot; this.hotSort = hotSort
        }

    /**
     * Reduces each group to its title and theme names, so assertEquals compares titles and order
     * without relying on ThemeData equality.
     */
    private fun List<Pair<String?, List<ThemeData>>>.names() = map { (title, themes) -> title to themes.map { it.name } }

    @Test
    fun themeSortPutsHotFirstThenCategoriesByCategorySortEachBySortKey() {
        val viewModel = ThemeViewModel(app)
        // Only isHot "1" counts as hot: c and b form the first group, ordered by hotSort 1 then 5,
        // and e with "true" is left out. Hot themes still appear in their own category. The null
        // category (d) comes before y (categorySort 1) and x (categorySort 2), and sortKey orders
        // each category, so y is c(3), e(4) and x is b(1), a(2).
        val sorted = viewModel.themeSort(
            listOf(
                entity("a", "x", 2, 2),
                entity("b", "x", 2, 1, hot = "1", hotSort = 5),
                entity("c", "y", 1, 3, hot = "1", hotSort = 1),
                entity("d", null, null, 1),
                entity("e", "y", 1, 4, hot = "true", hotSort = 0)
            )
        )
        assertEquals(
            listOf("热门" to listOf("c", "b"), null to listOf("d"), "y" to listOf("c", "e"), "x" to listOf("b", "a")),
            sorted.names()
        )
        // With no theme marked "1", no hot group is produced at all, not even an empty one.
        val noHot = viewModel.themeSort(listOf(entity("a", "x", 1, 1, hot = "0"), entity("b", "z", 2, 1)))
        assertEquals(listOf("x" to listOf("a"), "z" to listOf("b")), noHot.names())
    }

    @Test
    fun searchPutsPrefixMatchesFirstKeepingListOrderAndMatchesChineseThroughPinyin() {
        SearchRepository.updateSourceList(
            listOf(ThemeData("1", "开心星球"), ThemeData("2", "星空信笺"), ThemeData("3", "星河"), ThemeData("4", "复古像素"))
        )
        // "xing" matches the second and third names at their start and the first name only inside
        // it, so prefix matches come first in source-list order and the inner match follows.
        assertEquals(listOf("星空信笺", "星河", "开心星球"), SearchRepository.search("xing").map { it.origin.name })
        assertEquals(listOf("星空信笺"), SearchRepository.search("星空").map { it.origin.name })
        // Matching ignores case and may start at a later character; a query that matches nothing
        // gives an empty list.
        assertEquals(listOf("复古像素"), SearchRepository.search("GU").map { it.origin.name })
        assertEquals(emptyList<String>(), SearchRepository.search("shan").map { it.origin.name })
    }

    @Test
    fun itemTypeDelegateMapsEachCountDownStyleToItsTypeAndOthersToOne() {
        val styles = listOf("1_countdown_2x4", "2_countdown_2x4", "3_countdown_2x4", "4_countdown_2x4", "5_countdown_2x4", "weather_2x4")
        val beans = styles.map { style -> AppWidgetBean().apply { widgetList = style } }
        val delegate = ItemTypeDelegate()
        // Styles 1 to 5 map to item types 1 to 5, and any other name, such as the weather one,
        // falls back to type 1.
        assertEquals(listOf(1, 2, 3, 4, 5, 1), beans.indices.map { delegate.getItemType(beans, it) })
    }

    @Test
    fun themeCardShowsMarkTagAndEitherLimitedFreeOrVipFlag() {
        val themes = listOf(
            ThemeData("1", "a", mark = "新", isFreeTrial = "1", isVip = true, useNum = "10", artistData = ArtistData("x", "小鹿", null)),
            ThemeData("2", "b", mark = "热", isFreeTrial = "0", isVip = true),
            ThemeData("3", "c", mark = "", isFreeTrial = null, isVip = true),
            ThemeData("4", "d", mark = "荐", isFreeTrial = "0", isVip = false),
            ThemeData("5", "e", mark = null, isFreeTrial = "", isVip = false)
        )
        val adapter = ThemeAdapter(Glide.with(app)).apply { setList(themes) }
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            this.adapter = adapter
            // The tall exact measure lays out and binds all five cards;
            // findViewHolderForAdapterPosition returns null for positions never laid out.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 20000)
        }
        val ids = listOf(R.id.tv_tag_new, R.id.tv_tag_hot, R.id.tv_tag_limit_free, R.id.iv_theme_vip_flag)
        val shown = themes.indices.map { position ->
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView
            ids.map { card.findViewById<View>(it)!!.visibility == View.VISIBLE }
        }
        // Mark 新 shows the new tag, 热 the hot tag, any other or empty mark neither. isFreeTrial
        // "1" shows the limited-free label and hides the VIP flag even on a VIP theme; otherwise
        // the flag follows isVip.
        assertEquals(
            listOf(
                listOf(true, false, true, false),
                listOf(false, true, false, true),
                listOf(false, false, false, true),
                listOf(false, false, false, false),
                listOf(false, false, false, false)
            ),
            shown
        )
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("小鹿", first.findViewById<TextView>(R.id.tv_theme_artist_name)!!.text.toString())
        assertEquals("10", first.findViewById<TextView>(R.id.tv_theme_like_num)!!.text.toString())
    }
}
