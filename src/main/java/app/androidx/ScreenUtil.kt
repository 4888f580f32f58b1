/*
 * Multiplies dp by the system display density and needs no Context: 10 dp at density 3 gives 30
 * px.
 */
package app.androidx

import android.content.res.Resources

object ScreenUtil {

    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
