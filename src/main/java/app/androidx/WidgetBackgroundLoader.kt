/*
 * Makes a widget background bitmap, sized from the launcher's reported dp size, or from the cell
 * rule for the widget type when no size is reported. createBackground fills the colour, then draws
 * the picture file cropped around its centre to fill the bitmap, all inside a rounded clip when
 * the config gives a radius.
 */
package app.androidx

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.galnera.widget.appwidget.bean.LocalConfigWrapper
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Builds a widget's background: its colour, then its picture (centre-cropped), clipped to the
 * configured corner radius, at the widget's current size.
 */
object WidgetBackgroundLoader {

    /** Launcher cell rule: n cells take 70 * n - 30 dp. */
    private fun cellsToDp(cells: Int) = 70 * cells - 30

    /**
     * Returns width and height in dp.
     */
    @JvmStatic
    fun widgetSizeDp(manager: AppWidgetManager?, appWidgetId: Int, widgetType: Int): Pair<Int, Int> {
        val options = manager?.getAppWidgetOptions(appWidgetId)
        // Width comes from the minimum width and height from the maximum height the launcher
        // reports; a missing manager or option reads as 0.
        val width = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) ?: 0
        val height = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0
        // Both must be positive, otherwise the cell fallback is used.
        if (width > 0 && height > 0) {
            return width to height
        }
        // widgetType 1 = 2x2, 2 = 4x2 (named 2x4), any other = 4x4
        return when (widgetType) {
            // By the cell rule 2 cells are 110 dp and 4 cells are 250 dp, so type 1 gives 110x110
            // and type 2 gives 250x110.
            1 -> cellsToDp(2) to cellsToDp(2)
            2 -> cellsToDp(4) to cellsToDp(2)
            else -> cellsToDp(4) to cellsToDp(4)
        }
    }

    @JvmStatic
    fun createBackground(
        manager: AppWidgetManager?,
        appWidgetId: Int,
        widgetType: Int,
        bgColor: Int,
        backgroundPath: String,
        config: LocalConfigWrapper.Config?
    ): Bitmap {
        val (widthDp, heightDp) = widgetSizeDp(manager, appWidgetId, widgetType)
        // dp becomes pixels at the system density, at least 1 so createBitmap never gets 0: 110 dp
        // at density 3 is 330 px.
        val width = max(1, ScreenUtil.dp(widthDp.toFloat()).roundToInt())
        val height = max(1, ScreenUtil.dp(heightDp.toFloat()).roundToInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The radius is in dp; a null config or radius means square corners.
        val radius = ScreenUtil.dp(config?.radius ?: 0f)
        // The clip is set before any drawing, so the colour and the picture both keep rounded
        // corners and the corners stay transparent.
        if (radius > 0f) {
            canvas.clipPath(Path().apply {
                addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
            })
        }
        canvas.drawColor(bgColor)
        // An empty path, a path that isn't a file, or a file that won't decode all give no
        // picture, which leaves just the colour.
        val picture = if (backgroundPath.isNotEmpty() && File(backgroundPath).isFile) {
            File(backgroundPath).inputStream().use { BitmapFactory.decodeStream(it) }
        } else null
        if (picture != null) {
            // The larger ratio makes the picture cover the whole bitmap, and the source is the
            // centred part that maps onto it: a 300x150 px widget over a 600x600 picture gives
            // scale 0.5 and a 600x300 source starting at top 150.
            val scale = max(width.toFloat() / picture.width, height.toFloat() / picture.height)
            // Clamped so that rounding never asks for more than the picture has, or for less than
            // one pixel.
            val srcWidth = (width / scale).roundToInt().coerceIn(1, picture.width)
            val srcHeight = (height / scale).roundToInt().coerceIn(1, picture.height)
            val left = (picture.width - srcWidth) / 2
            val top = (picture.height - srcHeight) / 2
            val src = Rect(left, top, left + srcWidth, top + srcHeight)
            canvas.drawBitmap(picture, src, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
            // Recycled once drawn; only the result bitmap is returned.
            picture.recycle()
        }
        return bitmap
    }
}
