/*
 * Exercises the count-down app widget as the system updates it: a desktop widget row is stored,
 * the id is bound to a provider, an update broadcast is sent, and the RemoteViews the provider
 * pushes are inspected. Providers finish their drawing in coroutines on
 * CountDownWidgetProvider.scope, so addWidget waits until that scope has no active children.
 * Native graphics mode gives real pixels, which the number and background checks compare directly.
 * The other tests call CountDownAdapter.resolveLayout, TextBitmapRenderer and
 * WidgetBackgroundLoader directly with fixed inputs.
 */
package com.galnera.widget.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.androidx.ScreenUtil
import app.androidx.TextBitmapRenderer
import app.androidx.WidgetBackgroundLoader
import com.galnera.widget.R
import com.galnera.widget.appwidget.bean.LocalConfigWrapper
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import com.galnera.widget.appwidget.loveday.CountDownAdapter
import com.galnera.widget.appwidget.provider.CountDownWidgetProvider
import com.galnera.widget.appwidget.provider.CountDownWidgetProvider22
import com.galnera.widget.appwidget.provider.CountDownWidgetProvider42
import com.galnera.widget.view.fontDidot
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.roundToInt

/** The count-down widget as the system updates it, and the rules it draws by. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountDownWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    /**
     * Converts dp to whole pixels the way the widget code sizes its bitmaps.
     */
    private fun px(dp: Int) = ScreenUtil.dp(dp.toFloat()).roundToInt()

    /** Stores a desktop widget for the id and lets the system send its provider an update. */
    private fun addWidget(id: Int, name: String, provider: Class<*> = CountDownWidgetProvider42::class.java): View? {
        // widgetType 2, a blue background and a 12 radius give every stored widget the same
        // background input.
        runBlocking {
            appWidgetDb().getAlbumWidgetDao().insertDesktopWidget(DesktopAppWidget().apply {
                appWidgetIds = id
                localWidget = MyLocalWidget().apply {
                    widgetList = name
                    widgetType = 2
                    bgColor = Color.BLUE
                    widgetConfig = "{\"config\":{\"radius\":12}}"
                }
            })
        }
        val component = ComponentName(app, provider)
        shadowOf(manager).bindAppWidgetId(id, component)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The provider launches its work as children of this Job, so their completion marks the
        // end of the update.
        val job = CountDownWidgetProvider.scope.coroutineContext[Job]!!
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns null when the provider pushed no views for the id.
            if (job.children.none { it.isActive }) return shadowOf(manager).getViewFor(id)
            Thread.sleep(10)
        }
        fail("widget update did not finish")
        return null
    }

    private fun View.bitmapOf(id: Int): Bitmap? =
        (findViewById<ImageView>(id)?.drawable as? BitmapDrawable)?.bitmap

    @Test
    fun updateDrawsTheStoredWidgetInItsLayout() {
        val names = listOf("1_countdown_2x4", "2_countdown_4x4", "3_countdown_2x2", "4_countdown_2x4", "5_countdown_2x4")
        names.forEachIndexed { i, name ->
            val view = addWidget(100 + i, name)!!
            // The view's source layout must be what resolveLayout gives for the name.
            assertEquals(name, CountDownAdapter.resolveLayout(name), view.sourceLayoutResId)
            assertTrue(name, view.bitmapOf(R.id.ivNumber)!!.width > 0)
            val background = view.bitmapOf(R.id.main_bg)!!
            // Widgets from the 4x2 provider get a 250 by 110 dp background.
            assertEquals(px(250), background.width)
            assertEquals(px(110), background.height)
        }
        // widget_love_timer_2x2 has no main_bg: only the number shows
        val love = addWidget(110, "4_countdown_2x2", CountDownWidgetProvider22::class.java)!!
        assertEquals(R.layout.widget_love_timer_2x2, love.sourceLayoutResId)
        assertTrue(love.bitmapOf(R.id.ivNumber) != null)
    }

    @Test
    fun unknownOrMissingWidgetPushesNothing() {
        // A style number outside 1 to 5 and an empty name both make the provider push nothing.
        assertNull(addWidget(120, "6_countdown_2x2"))
        assertNull(addWidget(121, ""))
    }

    @Test
    fun resolveLayoutMapsNamesToLayoutsWith2x4As4x2() {
        val styles = listOf("single_timer_sea", "single_timer_mountain", "multiple_event_countdown_days",
            "love_timer", "single_timer_moon")
        styles.forEachIndexed { i, style ->
            for ((nameSize, layoutSize) in listOf("2x2" to "2x2", "2x4" to "4x2", "4x4" to "4x4")) {
                // Style numbers 1 to 5 map to the listed layouts in order, and the name size 2x4
                // maps to a 4x2 layout, e.g. 3_countdown_2x4 gives
                // widget_multiple_event_countdown_days_4x2.
                val layout = CountDownAdapter.resolveLayout("${i + 1}_countdown_$nameSize")
                assertEquals("widget_${style}_$layoutSize", app.resources.getResourceEntryName(layout))
            }
        }
        for (name in listOf("", "1_countdown_4x2", "0_countdown_2x2", "1_COUNTDOWN_2x2")) {
            // An empty name, a 4x2 name, style 0 and an upper-case name all give -1.
            assertEquals(name, -1, CountDownAdapter.resolveLayout(name))
        }
    }

    @Test
    fun numberIs27dpOnLargeLoveTimersAnd22dpElsewhere() {
        val small = TextBitmapRenderer.createTextBitmap("6666", fontDidot, ScreenUtil.dp(22F))
        val large = TextBitmapRenderer.createTextBitmap("6666", fontDidot, ScreenUtil.dp(27F))
        assertTrue(large.height > small.height)
        // Only style 4 at 2x4 and 4x4 uses the 27 dp number; style 4 at 2x2 and other styles use
        // 22 dp.
        val cases = mapOf("4_countdown_2x4" to large, "4_countdown_4x4" to large, "4_countdown_2x2" to small,
            "1_countdown_4x4" to small, "3_countdown_2x4" to small)
        cases.entries.forEachIndexed { i, (name, expected) ->
            val number = addWidget(130 + i, name)!!.bitmapOf(R.id.ivNumber)!!
            assertEquals(name, expected.width, number.width)
            assertEquals(name, expected.height, number.height)
        }
    }

    @Test
    fun backgroundFollowsSizeColourRadiusAndPicture() {
        val id = 140
        // With no size options for the id, type 1 gives a 110 dp wide bitmap and type 3 a 250 dp
        // square.
        assertEquals(px(110), WidgetBackgroundLoader.createBackground(manager, id, 1, 0, "", null).width)
        val big = WidgetBackgroundLoader.createBackground(manager, id, 3, 0, "", null)
        assertEquals(px(250) to px(250), big.width to big.height)

        shadowOf(manager).bindAppWidgetId(id, ComponentName(app, CountDownWidgetProvider42::class.java))
        // Once the id carries options, the minimum width and maximum height size the bitmap: 300
        // by 150 dp.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150)
        })
        val config = LocalConfigWrapper.Config().apply { radius = 20f }
        // A missing picture falls back to the colour fill.
        val plain = WidgetBackgroundLoader.createBackground(manager, id, 1, Color.BLUE, "/missing.png", config)
        assertEquals(px(300) to px(150), plain.width to plain.height)
        assertEquals(Color.BLUE, plain.getPixel(plain.width / 2, plain.height / 2))
        // The 20 radius clips the corner, so its pixel is transparent while the centre is blue.
        assertEquals(0, Color.alpha(plain.getPixel(0, 0)))

        val picture = File(app.cacheDir, "bg.png")
        picture.outputStream().use {
            Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A readable picture covers the whole bitmap, corners included, with no config given.
        val drawn = WidgetBackgroundLoader.createBackground(manager, id, 1, Color.BLUE, picture.path, null)
        assertEquals(Color.RED, drawn.getPixel(0, 0))
        assertEquals(Color.RED, drawn.getPixel(drawn.width - 1, drawn.height - 1))
    }
}
