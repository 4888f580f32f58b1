/*
 * Opens the small-widget guide dialog from ScripActivity's help button and checks that its title,
 * content text and dot follow the ViewPager2 page, then that the know button dismisses it. The
 * pages are visited out of order, so each text must come from the page-change callback rather than
 * from a step counter.
 */
package com.galnera.widget.activity.scrip

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galnera.widget.R
import com.galnera.widget.dialog.SmallWidgetGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallWidgetGuideDialogTest {

    @Test
    fun titleContentAndDotFollowThePagesAndKnowCloses() {
        val activity = Robolectric.buildActivity(ScripActivity::class.java).setup().get()
        activity.binding.ivHelp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SmallWidgetGuideDialog") as SmallWidgetGuideDialog
        val view = dialog.viewBinding!!
        assertEquals(4, view.viewPager.adapter!!.itemCount)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is the only
        // way to reach a page's holder.
        val pages = view.viewPager.getChildAt(0) as RecyclerView
        assertNotNull((pages.findViewHolderForAdapterPosition(0)!!.itemView as ImageView).drawable)
        val titles = listOf(R.string.small_widget_title1, R.string.small_widget_title2, R.string.small_widget_title3, R.string.small_widget_title4)
        val contents = listOf(R.string.small_widget_content1, R.string.small_widget_content2, R.string.small_widget_content3, R.string.small_widget_content4)
        // Pages are visited out of order and each one is checked against its own title, content
        // and dot.
        for (page in listOf(1, 3, 2, 0)) {
            view.viewPager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(activity.getString(titles[page]), view.tvTitle.text.toString())
            assertEquals(activity.getString(contents[page]), view.tvContent.text.toString())
            // The dot is hidden on the first page and shown on every other.
            assertEquals(if (page == 0) View.GONE else View.VISIBLE, view.ivDot.visibility)
        }
        var dismissed = false
        // The dismiss listener is set before the tap so the dismissal can be observed.
        dialog.onDismissListener = { dismissed = true }
        view.know.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SmallWidgetGuideDialog"))
    }
}
