/*
 * Styles an activity's status bar. immerse makes the bar transparent and lets the page lay out
 * beneath it, then sets the icon shade through setStatusBarDark. statusBar runs a block with the
 * helper as receiver, as in statusBar { setStatusBarDark(activity, true) }.
 */
package app.androidx

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status-bar styling for pages: [setStatusBarDark] picks dark (true) or light (false) status-bar
 * icons; [immerse] also lets the page draw under a transparent status bar.
 */
object StatusBarHelper {

    fun setStatusBarDark(activity: Activity, dark: Boolean) {
        // The light-status-bar flag exists only from Android 6, so older versions keep their
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            // Setting the light flag is what turns the icons dark; or-ing and and-ing keep the
            // other visibility flags.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun immerse(activity: Activity, dark: Boolean) {
        val window = activity.window
        // statusBarColor takes effect only with the translucent flag cleared and the
        // system-bar-backgrounds flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // insets the same while the bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Runs last, so its read-modify-write keeps the layout flags set just above.
        setStatusBarDark(activity, dark)
    }
}

fun statusBar(block: StatusBarHelper.() -> Unit) {
    StatusBarHelper.block()
}
