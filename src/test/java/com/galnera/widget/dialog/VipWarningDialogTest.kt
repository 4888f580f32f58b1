/*
 * Shows VipWarningDialog under the tag vip in a Robolectric FragmentActivity and clicks its
 * buttons. Each click must log login_pop to Analytics, 0 for cancel and 1 for confirm, and remove
 * the dialog. Confirm runs only the listener that was set last, and it still works when no
 * listener is set.
 */
package com.galnera.widget.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.androidx.Analytics
import com.galnera.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipWarningDialogTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Idling runs the pending fragment transaction, so requireView has a view to return.
     */
    private fun show(dialog: VipWarningDialog): View {
        dialog.show(activity.supportFragmentManager, "vip")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /**
     * Dismissal is also a fragment transaction, so the looper must run before findFragmentByTag
     * can return null.
     */
    private fun clickAndIdle(view: View, id: Int) {
        view.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cancelTracksZeroAndCloses() {
        var confirmed = false
        val dialog = VipWarningDialog().apply { setOnConfirmListener { confirmed = true } }
        clickAndIdle(show(dialog), R.id.btnCancel)
        assertEquals("login_pop" to "0", Analytics.events.last())
        assertFalse(confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("vip"))
    }

    @Test
    fun confirmTracksOneRunsTheLastListenerAndCloses() {
        val calls = mutableListOf<String>()
        val dialog = VipWarningDialog().apply {
            // The second setOnConfirmListener replaces the first instead of adding to it.
            setOnConfirmListener { calls += "first" }
            setOnConfirmListener { calls += "last" }
        }
        clickAndIdle(show(dialog), R.id.btnConfirm)
        assertEquals("login_pop" to "1", Analytics.events.last())
        assertEquals(listOf("last"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag("vip"))
    }

    @Test
    fun confirmWithoutListenerOnlyTracksAndCloses() {
        clickAndIdle(show(VipWarningDialog()), R.id.btnConfirm)
        assertEquals("login_pop" to "1", Analytics.events.last())
        assertNull(activity.supportFragmentManager.findFragmentByTag("vip"))
    }
}
