/*
 * Tests top-level helpers against a Robolectric AppCompatActivity. They cover copying a file into
 * externalCacheDir, opening a URL through a chooser and showing the small-widget guide dialog only
 * once. They also cover toasts posted to the main thread, writeToLocal replacing a cache file, and
 * a WorkJobManager refresh that broadcasts an update only for this app's placed widgets.
 */
package com.galnera.widget.util

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.application.AppApplication
import com.galnera.widget.dialog.SmallWidgetGuideDialog
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExtraTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Runs everything posted to the main looper, such as dialog transactions and toasts.
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun copyToCacheCopiesUnderTheSameNameAndReplacesAnEarlierCopy() {
        // copyToCache keeps the file name, and a later call overwrites the earlier copy with the
        // current content. A name with no extension comes out as b with a trailing dot.
        val origin = File(activity.filesDir, "a.png").apply { writeText("first") }
        val copy = activity.copyToCache(origin)
        assertEquals(File(activity.externalCacheDir, "a.png"), copy)
        origin.writeText("second")
        assertEquals("second", activity.copyToCache(origin).readText())
        assertEquals("b.", activity.copyToCache(File(activity.filesDir, "b").apply { writeText("") }).name)
    }

    @Test
    fun jumpToUrlToastsOnAnEmptyUrlElseOpensAChooser() {
        // An empty URL only shows a toast and starts nothing.
        activity.jumpToUrl(activity, "")
        assertEquals("出错啦，暂无法打开链接", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.jumpToUrl(activity, "https://example.com/")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.com/", target.dataString)
    }

    @Test
    fun guideDialogIsShownOnce() {
        showGuideDialog(activity)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("small")
        assertTrue(dialog is SmallWidgetGuideDialog)
        (dialog as SmallWidgetGuideDialog).dismiss()
        idle()
        // The second call opens nothing, even though the first dialog was dismissed.
        showGuideDialog(activity)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("small"))
    }

    @Test
    fun toastPostsTheTextOnTheMainThread() {
        // toast accepts Any? and shows its string form; it appears only after the looper runs, so
        // it is posted, not shown at once.
        activity.toast(42 as Any?)
        assertNotEquals("42", ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals("42", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun writeToLocalReplacesTheFileContent() {
        val file = File(AppApplication.context!!.externalCacheDir, "note.txt").apply { writeText("old text") }
        "new".writeToLocal("note")
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, because the write may finish after writeToLocal returns.
        while (file.readText() != "new" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("new", file.readText())
    }

    @Test
    fun workJobRefreshUpdatesThePlacedWidgetsOfThisApp() {
        val manager = shadowOf(AppWidgetManager.getInstance(activity))
        val ours = AppWidgetProviderInfo().apply { provider = ComponentName(activity, "com.galnera.widget.Provider") }
        val other = AppWidgetProviderInfo().apply { provider = ComponentName("com.other", "com.other.Provider") }
        // Two bound widgets, one from a provider in this package and one from another package.
        // refresh must return 1 and broadcast ACTION_APPWIDGET_UPDATE to this app's provider,
        // carrying only id 7.
        manager.addBoundWidget(7, ours)
        manager.addBoundWidget(8, other)
        assertEquals(1, WorkJobManager.refresh())
        val update = shadowOf(activity.application).broadcastIntents.single { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(ours.provider, update.component)
        assertArrayEquals(intArrayOf(7), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
    }
}
