/*
 * Runs the home screen, theme loading, search and theme preparation against the stub server, which
 * is started once per class. waitUntil lets tests wait for network and database work. The tests
 * cover home content filled from the server and a tap that stores a widget, and view model loading
 * with clearing and errors. Pinyin search and unpacking a theme's zips are covered too.
 */
package com.galnera.widget.activity.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.androidx.ServerConfig
import app.androidx.toThemeData
import com.galnera.widget.R
import com.galnera.widget.activity.search.SearchRepository
import com.galnera.widget.activity.search.ThemeSearchActivity
import com.galnera.widget.activity.search.fragment.ThemeResultFragment
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import com.galnera.widget.http.RxClient
import com.widget.theme.app.ThemeRepository
import com.widget.theme.app.ThemeViewModel
import com.widget.theme.app.viewdata.ThemeData
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Tries up to 300 rounds, each advancing the main looper by 50 ms and then sleeping 20 ms, and
     * fails the test if the check never holds.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /**
     * Returns null while the position has no bound holder yet, which the waits rely on to detect
     * layout.
     */
    private fun RecyclerView.itemAt(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView

    private fun View.rowList(): RecyclerView = findViewById(R.id.rv_widget_preview)!!

    @Test
    fun homeShowsServerThemesAndCatalogueAndATapAddsTheWidget() {
        val next = MainActivity.newIntent(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val sections = main.binding.llThemes
        val rows = main.binding.rvWidgets
        // Waits for three theme sections, the first card of the first section and the second
        // widget row, since all of them load asynchronously.
        waitUntil { sections.childCount == 3 && sections.getChildAt(0).rowList().itemAt(0) != null && rows.itemAt(1) != null }

        val titles = (0 until 3).map { sections.getChildAt(it).findViewById<TextView>(R.id.tv_category_title)!!.text.toString() }
        assertEquals(listOf("热门", "游戏", "自然"), titles)
        val hot = sections.getChildAt(0).rowList()
        val hotThemes = (hot.adapter as ThemeAdapter).data
        assertEquals(listOf("森林晨光", "复古像素"), hotThemes.map { it.name })
        assertEquals("小鹿", hotThemes[0].artistData?.artistName)
        val card = hot.itemAt(0)!!
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_tag_hot)!!.visibility)
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.tv_tag_new)!!.visibility)
        assertEquals("1.2万", card.findViewById<TextView>(R.id.tv_theme_like_num)!!.text.toString())
        assertEquals(View.GONE, main.binding.vMainError.root.visibility)

        val categories = main.widgetCategoryAdapter.data.map { (it as Pair<*, *>).first }
        assertEquals(listOf("倒数日", "天气", "每日知言", "数字时钟", "推荐", "设备面板"), categories)
        // Rebinding the rows must leave a single decoration on the inner list, so the count stays
        // 1.
        main.widgetCategoryAdapter.notifyDataSetChanged()
        waitUntil { !rows.isLayoutRequested && rows.itemAt(1) != null }
        assertEquals(1, rows.itemAt(1)!!.rowList().itemDecorationCount)

        // Taps the first widget in the second category; the wait then polls the database until a
        // row named 今日天气 appears.
        rows.itemAt(1)!!.rowList().itemAt(0)!!.performClick()
        waitUntil {
            runBlocking { appWidgetDb().getAlbumWidgetDao().queryLocalWidgets(2) }.any { it.widgetName == "今日天气" }
        }
        val added = runBlocking { appWidgetDb().getAlbumWidgetDao().queryLocalWidgets(2) }.first { it.widgetName == "今日天气" }
        assertEquals("weather_2x4", added.widgetList)
    }

    @Test
    fun aClearedModelLoadsNothingAndALoadErrorReachesOnlyTheScreen() {
        val unhandled = mutableListOf<Throwable>()
        // Collects errors RxJava could not deliver, so the test can assert that none escaped; the
        // finally block restores the default handler.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        val app = RuntimeEnvironment.getApplication()
        // Three separate stores give three independent view models: one kept, one cleared
        // mid-load, and one loaded while the server is down.
        val stores = List(3) { ViewModelStore() }
        val (kept, cleared, failing) = stores.map {
            ViewModelProvider(it, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[ThemeViewModel::class.java]
        }
        try {
            kept.refreshTheme()
            cleared.refreshTheme()
            stores[1].clear()
            waitUntil { kept.getThemeBySort().replayCache.isNotEmpty() }
            assertTrue(kept.getThemeBySort().replayCache.single() is Success)
            // Gives the cleared model's load time to finish, so an empty replay cache shows it
            // published nothing.
            Thread.sleep(500)
            assertTrue(cleared.getThemeBySort().replayCache.isEmpty())

            StubServer.stop()
            // Evicting pooled connections makes the next request open a new connection, which
            // fails against the stopped server.
            RxClient.instance.okHttpClient.connectionPool.evictAll()
            failing.refreshTheme()
            waitUntil { failing.getThemeBySort().replayCache.isNotEmpty() }
            assertTrue(failing.getThemeBySort().replayCache.single() is ErrorAndThrow)
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            // Restarts the server for later tests, because it is started only once per class.
            StubServer.start()
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun searchByPinyinPrefixListsPrefixMatchesFirstAndEmptyTextClears() {
        // Seeds the search source directly, so the search needs no server data.
        SearchRepository.updateSourceList(
            listOf(ThemeData("1", "开心星球"), ThemeData("2", "星空信笺"), ThemeData("3", "复古像素"))
        )
        val activity = Robolectric.buildActivity(ThemeSearchActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ThemeResultFragment>().single()

        activity.binding.edSearch.setText("xing")
        waitUntil { fragment.adapter.data.isNotEmpty() }
        // "xing" matches two names: 星空信笺, which starts with it, comes before 开心星球, which only
        // contains it.
        assertEquals(listOf("星空信笺", "开心星球"), fragment.adapter.data.map { it.name })

        activity.binding.edSearch.setText("")
        waitUntil { fragment.adapter.data.isEmpty() }

        activity.binding.tvCancel.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun preparingAThemeUnpacksBothZipsAndAThemeWithoutResFails() {
        val themes = ThemeRepository.loadThemes(ServerConfig.baseUrl() + "theme/list").blockingFirst()
            .map { it.toThemeData() }
        val viewModel = ThemeViewModel(RuntimeEnvironment.getApplication())

        // blockingFirst waits for the whole preparation, so the res and preview folders exist when
        // the checks run.
        val pack = viewModel.prepareThemeResource(themes.first { it.id == "t1" }).blockingFirst()
        assertTrue(File(pack.res, "theme.json").readText().contains("\"icons\":12"))
        assertEquals("森林晨光 图标", File(pack.res, "icons/readme.txt").readText())
        assertEquals("森林晨光 预览", File(pack.preview, "preview.txt").readText())

        // For t4 the exception comes from the call itself, before any Observable is returned or
        // subscribed.
        assertThrows(IllegalStateException::class.java) {
            viewModel.prepareThemeResource(themes.first { it.id == "t4" })
        }
    }
}
