/*
 * Drives the configure page of each widget size through Robolectric as the launcher starts it,
 * with or without an app widget id extra. The tests cover the OK result carrying that id and
 * choosing a stored local widget of the matching type, which saves a desktop row and draws the
 * widget. They also cover the shield ad, the analytics label and title for each size, and back,
 * home and recents closing the page. tearDown clears the shared AppLaunchState flag so that one
 * test cannot change another's back behaviour.
 */
package com.galnera.widget.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.androidx.AdManager
import app.androidx.AdPlacement
import app.androidx.Analytics
import app.androidx.AppLaunchState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnera.widget.R
import com.galnera.widget.activity.main.MainActivity
import com.galnera.widget.appwidget.activity.AppWidget22Activity
import com.galnera.widget.appwidget.activity.AppWidget42Activity
import com.galnera.widget.appwidget.activity.AppWidget44Activity
import com.galnera.widget.appwidget.activity.BaseWidgetSelectActivity
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import com.galnera.widget.appwidget.provider.CountDownWidgetProvider42
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The widget configure page as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class WidgetSelectActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The page reads from the same appWidgetDb, so rows inserted through this DAO are what its
     * list shows.
     */
    private val dao = appWidgetDb().getAlbumWidgetDao()

    @After
    fun tearDown() = AppLaunchState.setMainStarted(false)

    /**
     * Runs the activity through create, start and resume; a null id leaves the extra out entirely,
     * which is the case that must finish with RESULT_CANCELED.
     */
    private fun <T : BaseWidgetSelectActivity> open(cls: Class<T>, appWidgetId: Int?): T {
        val intent = Intent(app, cls)
        if (appWidgetId != null) intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Each round runs 20 ms of main-looper time and then sleeps 10 ms for real, so both posted UI
     * work and background threads can progress; after 300 rounds it fails with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * A launcher keeps a configured widget only when the result is RESULT_OK with the same
     * EXTRA_APPWIDGET_ID; 0 is the default, so a missing extra fails the comparison.
     */
    private fun assertResultOk(activity: Activity, appWidgetId: Int) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(appWidgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun choosingALocalWidgetStoresItAndDrawsTheWidget() {
        // Two local widgets of different types, so the page's list can be checked to show only
        // type 2.
        runBlocking {
            dao.insertLocalWidget(MyLocalWidget().apply {
                widgetName = "sea 2x4"; widgetList = "1_countdown_2x4"; widgetType = 2; widgetConfig = "{}"
            })
            dao.insertLocalWidget(MyLocalWidget().apply {
                widgetName = "moon 2x2"; widgetList = "5_countdown_2x2"; widgetType = 1; widgetConfig = "{}"
            })
        }
        val id = 301
        val manager = AppWidgetManager.getInstance(app)
        // Binding the id to CountDownWidgetProvider42 in the shadow manager lets getViewFor return
        // the views the page pushes for that id.
        shadowOf(manager).bindAppWidgetId(id, ComponentName(app, CountDownWidgetProvider42::class.java))
        val activity = open(AppWidget42Activity::class.java, id)
        // The OK result is already set on opening, before any choice is made.
        assertResultOk(activity, id)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<MyLocalWidget, *>
        // The list fills asynchronously, so the type filter is checked only once data has arrived.
        waitFor { adapter.data.isNotEmpty() }
        assertTrue(adapter.data.all { it.widgetType == 2 })
        val position = adapter.data.indexOfFirst { it.widgetName == "sea 2x4" }
        // The row may not be laid out yet, so the test waits for its holder before clicking.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // Clicking both finishes the page and updates the widget; both must have happened before
        // the stored row is read.
        waitFor { activity.isFinishing && shadowOf(manager).getViewFor(id) != null }
        val stored = runBlocking { dao.queryDesktopWidgets(intArrayOf(id)) }.single()
        assertEquals("sea 2x4", stored.localWidget.widgetName)
        // The widget is drawn from the layout that matches the chosen sea style and size.
        assertEquals(R.layout.widget_single_timer_sea_4x2, shadowOf(manager).getViewFor(id).sourceLayoutResId)
        assertResultOk(activity, id)
    }

    @Test
    fun theShieldAdLoadedOnOpeningIsShownOnceThePageIsResumed() {
        val activity = open(AppWidget44Activity::class.java, 602)
        // The ad loaded on opening is shown only after the posted work runs, once the page reports
        // itself resumed.
        assertTrue(activity.isResume)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdManager.getInstance().getAd(AdPlacement.getSHIELD()).isShown)
    }

    @Test
    fun withoutExtrasThePageJustFinishes() {
        val activity = open(AppWidget22Activity::class.java, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun eachSizeUploadsItsLabelAndTitle() {
        val appName = app.getString(R.string.app_name)
        // Each size pairs an analytics label, appended to the app name, with a title; the 4x4 page
        // takes its title from a string resource, while the other two use fixed text.
        val cases = listOf(
            Triple(AppWidget22Activity::class.java, "2x2", "小尺寸组件"),
            Triple(AppWidget42Activity::class.java, "2x4", "中尺寸组件"),
            Triple(AppWidget44Activity::class.java, "4x4", app.getString(R.string.widget_select_title))
        )
        for ((cls, label, title) in cases) {
            val activity = open(cls, 7)
            // Analytics.events records each event as a name and value pair; the last one is the
            // one sent by this open.
            assertEquals("widget_up" to "$appName $label", Analytics.events.last())
            assertEquals(title, activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        }
    }

    @Test
    fun backReturnsToMainWhenItWasStarted() {
        // With the flag set, back starts MainActivity and then finishes with OK; with it cleared,
        // back only finishes and starts nothing.
        AppLaunchState.setMainStarted(true)
        val activity = open(AppWidget44Activity::class.java, 401)
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitFor { activity.isFinishing }
        assertResultOk(activity, 401)

        AppLaunchState.setMainStarted(false)
        val other = open(AppWidget44Activity::class.java, 402)
        other.onBackPressed()
        waitFor { other.isFinishing }
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }

    @Test
    fun homeAndRecentsCloseThePage() {
        // Both reasons close the page, but not at once: after 100 ms it is still open, and it
        // finishes only later with the OK result.
        for ((i, reason) in listOf("homekey", "recentapps").withIndex()) {
            val activity = open(AppWidget22Activity::class.java, 500 + i)
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertFalse(activity.isFinishing)
            waitFor { activity.isFinishing }
            assertResultOk(activity, 500 + i)
        }
        // A page that closed through its own back button and was then destroyed must ignore a
        // later home broadcast; its result intent staying the same object shows this.
        val intent = Intent(app, AppWidget22Activity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 502)
        val closed = Robolectric.buildActivity(AppWidget22Activity::class.java, intent).setup()
        closed.get().findViewById<android.view.View>(R.id.ivBack)!!.performClick()
        waitFor { closed.get().isFinishing }
        val result = shadowOf(closed.get()).resultIntent
        closed.pause().stop().destroy()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(result, shadowOf(closed.get()).resultIntent)
    }
}
