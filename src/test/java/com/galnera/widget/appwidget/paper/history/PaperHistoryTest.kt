/*
 * Exercises PaperHistoryActivity against StubServer. Papers are posted through the app's own
 * OkHttp client. Then the page is opened, and its rows, footer load states, load-more gate, image
 * saving and sharing, deletion and time labels are checked. Helpers advance the main looper and
 * bind holders through the adapter without scrolling. They also read the RecyclerView's private
 * listener list, so onLoadMore can be called directly. Item counts include two papers that the
 * server holds before any send.
 */
package com.galnera.widget.appwidget.paper.history

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.androidx.CipherUtils
import app.androidx.EventHub
import app.androidx.KeyConfig
import app.androidx.PaperHistory
import app.androidx.PaperHistoryPage
import app.androidx.ServerConfig
import app.androidx.UserManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.galnera.widget.R
import com.galnera.widget.activity.scrip.ScripActivity
import com.galnera.widget.appwidget.edit.adapter.BaseAdapter
import com.galnera.widget.appwidget.edit.adapter.EndlessRecyclerOnScrollListener
import com.galnera.widget.appwidget.edit.adapter.ViewHolder
import com.galnera.widget.http.RxClient
import java.text.SimpleDateFormat
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PaperHistoryTest {
    /**
     * A getter, so each use asks RuntimeEnvironment for the current application instead of keeping
     * one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    }

    /**
     * Up to 500 rounds of 10 ms looper time and a 10 ms sleep, about ten seconds, before it fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Calls the server as the current user. With a body it sends JSON by POST, and without one it
     * is a GET. The response is parsed as a JSON object and closed by use.
     */
    private fun call(path: String, body: JSONObject? = null): JSONObject {
        val request = Request.Builder().url(ServerConfig.baseUrl() + path).header(RxClient.HEADER_USER, UserManager.getUserId())
        if (body != null) request.post(body.toJSONString().toRequestBody("application/json".toMediaType()))
        RxClient.instance.okHttpClient.newCall(request.build()).execute().use { return JSON.parseObject(it.body!!.string()) }
    }

    /**
     * Sends one paper to a fixed friend; with image set, it carries one image entry.
     */
    private fun send(content: String, image: Boolean = false) = call(
        "paper/send", JSONObject().fluentPut("content", content).fluentPut("friendUuids", listOf("u-lin"))
            .fluentPut("images", if (image) listOf("AQID") else emptyList())
    )

    /**
     * The history page arrives encrypted in the data field; it is decrypted with KeyConfig's key
     * and parsed as a PaperHistoryPage.
     */
    private fun serverHistory(): List<PaperHistory> = JSON.parseObject(
        CipherUtils.decrypt(KeyConfig.getKey(), call("paper/history").getString("data")), PaperHistoryPage::class.java
    ).list

    /** Opens the page as the scrip page's history button (PaperHistoryClickListener) does, or by start(). */
    private fun open(fromScrip: Boolean = false): PaperHistoryActivity {
        val starter: Activity = if (fromScrip) {
            Robolectric.buildActivity(ScripActivity::class.java, ScripActivity.newIntent(app)).setup().get()
                .also { it.binding.ivTabHistoryBg.performClick() }
        } else Robolectric.buildActivity(Activity::class.java).setup().get().also { PaperHistoryActivity.start(it) }
        // The starter may have started other activities first, so its queue is read until the
        // PaperHistoryActivity intent appears; if none appears, first throws.
        val intent = generateSequence { shadowOf(starter).nextStartedActivity }
            .first { it.component?.className == PaperHistoryActivity::class.java.name }
        return Robolectric.buildActivity(PaperHistoryActivity::class.java, intent).setup().get()
    }

    private fun bind(a: PaperHistoryActivity, position: Int): ViewHolder {
        // Creating and binding a holder directly checks a row's content without the row being on
        // screen.
        val holder = a.adapter.createViewHolder(a.binding.contentRecycler, a.adapter.getItemViewType(position))
        a.adapter.bindViewHolder(holder, position)
        return holder
    }

    private fun text(holder: ViewHolder, id: Int) = holder.getView<TextView>(id).text.toString()

    private fun endListener(a: PaperHistoryActivity): EndlessRecyclerOnScrollListener {
        // RecyclerView keeps scroll listeners in the private mScrollListeners list; the last
        // EndlessRecyclerOnScrollListener found there is used.
        val field = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        return (field.get(a.binding.contentRecycler) as List<*>).filterIsInstance<EndlessRecyclerOnScrollListener>().last()
    }

    @Test
    fun listsPagesOfPapersAndLoadsMoreAtTheEnd() {
        // Twelve sent papers plus the two already held make 14. The first page shows 10, newest
        // first, so the image paper is row 0 and the last text paper is row 1.
        repeat(11) { send("纸条$it") }
        send("有图", image = true)
        val a = open(fromScrip = true)
        waitFor { a.adapter.items.size == 10 }
        val first = bind(a, 0)
        assertEquals("我", text(first, R.id.userName))
        assertEquals("刚刚", text(first, R.id.time))
        // A paper with images shows the image block with one pager page and hides the text view.
        assertEquals(View.VISIBLE, first.getView<View>(R.id.have_image_view).visibility)
        assertEquals(View.GONE, first.getView<View>(R.id.content_tv).visibility)
        assertEquals(1, first.getView<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        val textOnly = bind(a, 1)
        assertEquals("纸条10", text(textOnly, R.id.content_tv))
        assertEquals(View.GONE, textOnly.getView<View>(R.id.have_image_view).visibility)
        assertEquals(a.adapter.stateSuccess, a.adapter.loadState)

        // Scrolling to the last row makes the endless listener ask for the next page. The
        // remaining 4 rows then load, and the state becomes end because nothing more exists.
        a.binding.contentRecycler.smoothScrollToPosition(a.adapter.itemCount - 1)
        waitFor { a.adapter.items.size == 14 && a.adapter.loadState == a.adapter.stateEnd }
        // Rows 12 and 13 are the two papers the server already held, from another sender.
        assertEquals("今天也要好好吃饭呀", a.adapter.items[12].content)
        assertEquals("林小满", text(bind(a, 12), R.id.userName))
        // Position 14, one past the 14 items, is the footer; in the end state it shows only the
        // end view.
        val footer = bind(a, 14)
        assertEquals(View.VISIBLE, footer.getView<View>(R.id.end_view).visibility)
        assertEquals(View.GONE, footer.getView<View>(R.id.progress_view).visibility)
    }

    @Test
    fun savesAndSharesTheShownImage() {
        send("有图", image = true)
        val a = open()
        // One sent paper plus the two already held.
        waitFor { a.adapter.items.size == 3 }
        // Idling lays out the list, so row 0 has a holder whose buttons can be clicked.
        shadowOf(Looper.getMainLooper()).idle()
        val item = a.binding.contentRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        item.findViewById<View>(R.id.iv_download)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        item.findViewById<View>(R.id.iv_share)!!.performClick()
        // The share dialog's view exists only after its fragment transaction has run.
        waitFor { a.supportFragmentManager.findFragmentByTag("shareDialog")?.view != null }
        a.supportFragmentManager.findFragmentByTag("shareDialog")!!.requireView().findViewById<View>(R.id.tv_share)!!.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared through the app's FileProvider as the only file under
        // cacheDir/share, and that copy is three bytes long.
        assertEquals("com.widget.theme.app.fileprovider", uri.authority)
        val shared = java.io.File(a.cacheDir, "share").listFiles()!!.single()
        assertEquals(shared.name, uri.lastPathSegment)
        assertEquals(3L, shared.length())
    }

    @Test
    fun deletingFromThePopupRemovesThePaperHereAndOnTheServer() {
        send("要删除的")
        val a = open()
        waitFor { a.adapter.items.size == 3 }
        val posted = mutableListOf<PaperHistory>()
        // Any object with an onEvent(PaperHistory) method can subscribe; the deleted paper is
        // expected to be posted once.
        val sink = object { fun onEvent(p: PaperHistory) = posted.add(p) }
        EventHub.getDefault().register(sink)
        shadowOf(Looper.getMainLooper()).idle()
        a.binding.contentRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete)!!.performClick()
        // The delete button opens a popup, and clicking its content confirms the deletion.
        shadowOf(app).latestPopupWindow.contentView.performClick()
        waitFor { a.adapter.items.size == 2 }
        EventHub.getDefault().unregister(sink)
        assertEquals(listOf("要删除的"), posted.map { it.content })
        // The paper must be gone from the server's history too, not only from the adapter.
        assertTrue(serverHistory().none { it.content == "要删除的" })
    }

    @Test
    fun emptyHistoryShowsTheEmptyView() {
        // Deletes every paper on the server, including the two already held, so the page receives
        // an empty list.
        serverHistory().forEach { call("paper/delete", JSONObject().fluentPut("id", it.id)) }
        val a = open()
        // The refresh indicator stopping marks the end of the first load.
        waitFor { !a.binding.swipeRefresh.isRefreshing }
        assertEquals(View.VISIBLE, a.binding.vMainError.root.visibility)
        assertEquals(a.getString(R.string.history_empty), a.binding.vMainError.tvErrorTip.text.toString())
        // Only the footer is left, and it is hidden when there are no items.
        assertEquals(1, a.adapter.itemCount)
        assertEquals(View.GONE, bind(a, 0).getView<View>(R.id.foot_view).visibility)
    }

    @Test
    fun footerStatesAndLoadMoreGate() {
        val a = open()
        waitFor { a.adapter.items.size == 2 }
        // The footer follows the last item and uses its own layout id as the view type.
        assertEquals(R.layout.item_paper_history_footer, a.adapter.getItemViewType(2))
        assertEquals(R.layout.item_paper_history, a.adapter.getItemViewType(1))
        val shown = mapOf(
            a.adapter.stateProgress to R.id.progress_view, a.adapter.stateEnd to R.id.end_view,
            a.adapter.stateSuccess to R.id.load_success, a.adapter.stateFailed to R.id.load_success
        )
        var asked = 0
        a.adapter.setLoadMoreListener { asked++ }
        val listener = endListener(a)
        for ((state, id) in shown) {
            a.adapter.setLoadState(state)
            val footer = bind(a, 2)
            for (other in listOf(R.id.progress_view, R.id.end_view, R.id.load_success)) {
                assertEquals(other == id, footer.getView<View>(other).visibility == View.VISIBLE)
            }
            if (state == a.adapter.stateFailed) assertEquals("加载失败", text(footer, R.id.load_success))
            val before = asked
            // Only the success and failed states pass a load-more request on to the listener; in
            // progress and end it is blocked, so a running or finished load is not asked again.
            listener.onLoadMore()
            assertEquals(state == a.adapter.stateSuccess || state == a.adapter.stateFailed, asked == before + 1)
        }
    }

    @Test
    fun rowsFromTheTwoLayoutFormKeepTheirRootSize() {
        // With setUsealtLayout(true), each row must keep the size set on its layout root,
        // match_parent wide and 48dp high; a root keeps these layout params only when it is
        // inflated against the parent.
        val adapter = object : BaseAdapter<String>(app, R.layout.item_big_image, R.layout.item_paper_history_footer) {
            override fun convert(holder: ViewHolder, item: String) {}
        }
        adapter.setUsealtLayout(true)
        val row = adapter.createViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0).itemView
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.layoutParams?.width)
        // 48dp becomes pixels through the display density and is truncated by toInt.
        assertEquals((48 * app.resources.displayMetrics.density).toInt(), row.layoutParams?.height)
    }

    @Test
    fun failedLoadMoreCanBeRetried() {
        // Nine sent papers plus two already held make 11, so a second page exists after the first
        // 10.
        repeat(9) { send("纸条$it") }
        val a = open()
        waitFor { a.adapter.items.size == 10 }
        // With the server down the next page fails. Because the failed state still lets load-more
        // through, a second call after the restart loads the rest and reaches end.
        StubServer.stop()
        endListener(a).onLoadMore()
        waitFor { a.adapter.loadState == a.adapter.stateFailed }
        StubServer.start()
        endListener(a).onLoadMore()
        waitFor { a.adapter.loadState == a.adapter.stateEnd }
        assertTrue(a.adapter.items.size > 10)
    }

    @Test
    fun timeLabels() {
        val a = open()
        waitFor { a.adapter.items.size == 2 }
        val now = System.currentTimeMillis()
        // Three ages, 20 seconds, 30 minutes and 3 days, one for each labelling rule.
        val times = listOf(now - 20_000L, now - 30 * 60_000L, now - 3 * 24 * 3600_000L)
        // The items are replaced directly, so the labels are checked without the server.
        a.adapter.items = times.map { PaperHistory().apply { time = it; userName = "周一一"; content = "x" } }
        val labels = times.indices.map { text(bind(a, it), R.id.time) }
        // The 20-second-old paper gets the fixed recent-time text.
        assertEquals("刚刚", labels[0])
        // Within a day the label is the platform's relative span (its clock is Robolectric's).
        assertEquals(DateUtils.getRelativeTimeSpanString(times[1]).toString(), labels[1])
        // A paper older than a day shows its date as yyyy-MM-dd.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(times[2]), labels[2])
        assertEquals("周一一", text(bind(a, 0), R.id.userName))
    }
}
