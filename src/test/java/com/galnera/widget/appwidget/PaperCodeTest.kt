/*
 * Checks that ThemeViewModel delivers the paper-code result through getPaperCodeCallback, once
 * while StubServer runs and once after it is stopped. requestCode subscribes to the flow, then
 * calls getPaperCode. It then polls an AtomicReference that it shares with the collector,
 * advancing the main looper until a result arrives.
 */
package com.galnera.widget.appwidget

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.androidx.UserManager
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import com.widget.theme.app.ThemeViewModel
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PaperCodeTest {
    @Before
    fun startServer() {
        StubServer.start()
    }

    private fun requestCode(): CallResult<Paper.PaperCode>? {
        val vm = ThemeViewModel(RuntimeEnvironment.getApplication())
        val got = AtomicReference<CallResult<Paper.PaperCode>>()
        // The collector starts before getPaperCode, so it is already waiting when the result is
        // emitted; first() takes one value and then stops collecting.
        vm.viewModelScope.launch { got.set(vm.getPaperCodeCallback.first()) }
        vm.getPaperCode()
        // Each of up to 300 rounds, about six seconds in all, adds a 20 ms sleep to 20 ms of
        // looper time; if nothing arrives, null comes back and the caller's cast or type check
        // fails.
        repeat(300) {
            if (got.get() != null) return got.get()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return got.get()
    }

    @Test
    fun emitsTheUsersCodeFromTheServer() {
        val code = (requestCode() as Success<Paper.PaperCode>).data!!
        assertEquals(UserManager.getUserId(), code.userId)
        assertEquals(StubServer.paperCodeOf(UserManager.getUserId()), code.code)
    }

    @Test
    fun unreachableServerEmitsAnError() {
        StubServer.stop()
        assertTrue(requestCode() is ErrorAndThrow)
    }
}
