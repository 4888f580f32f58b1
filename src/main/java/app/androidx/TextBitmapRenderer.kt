/*
 * Renders one line of text in white, in the given typeface and size, into a bitmap just large
 * enough for it.
 */
package app.androidx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import kotlin.math.ceil
import kotlin.math.max

/**
 * Draws text into a bitmap, so a RemoteViews ImageView can show it in a custom typeface.
 */
object TextBitmapRenderer {

    @JvmStatic
    fun createTextBitmap(text: String, typeface: Typeface, textSize: Float): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            this.textSize = textSize
            color = Color.WHITE
        }
        val metrics = paint.fontMetrics
        // At least 1 pixel, because createBitmap rejects a zero size, which empty text would give.
        val width = max(1, ceil(paint.measureText(text)).toInt())
        // ascent is negative, so descent minus ascent is the full line height: ascent -30 and
        // descent 8 give 38.
        val height = max(1, ceil(metrics.descent - metrics.ascent).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A baseline at -ascent puts the top of the tallest glyphs at row 0; with ascent -30 the
        // baseline sits at y 30.
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint)
        return bitmap
    }
}
