/*
 * Runs BindWechatAfterCheck and WechatSkuRequest against StubServer and checks what a bind leaves
 * behind: the shared login state, the stored login, the last WeChat session, the VIP dialog flag
 * and the analytics event. One test swaps StubServer for a bare HttpServer on the same host and
 * port, so @After starts StubServer again.
 */
package com.galnera.widget.activity.subscribe.repository

import app.androidx.Analytics
import app.androidx.LoginStore
import app.androidx.ServerConfig
import app.androidx.openData
import com.alibaba.fastjson.JSON
import com.galnera.widget.activity.icon.vm.SharedViewModel.LoginState
import com.galnera.widget.activity.icon.vm.sharedViewModel
import com.galnera.widget.data.WechatPayReq
import com.galnera.widget.util.stores.Stores
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BindWechatAfterCheckTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun keepServerUp() {
        // Brings StubServer back after a test has stopped it, so later tests find it listening.
        StubServer.start()
    }

    private fun loginState() = sharedViewModel().loginState().flow.value

    @Test
    fun bindWithACodeSavesTheLoginAndSetsSuccess() {
        val result = runBlocking { BindWechatAfterCheck("wx-code-1", PayRepository()).run() }
        // A good code gives a successful Result holding true, and login state becomes SUCCESS.
        assertTrue(result.getOrThrow())
        assertEquals(LoginState.SUCCESS, loginState())
        val info = LoginStore.get()!!
        assertFalse(info.userId.isNullOrEmpty())
        // The saved session JSON carries the same userId as LoginStore.
        assertEquals(info.userId, JSON.parseObject(Stores.getString("LAST_WECHAT_SESSION", ""))["userId"])
        assertTrue(Stores.getBoolean("VIP_DIALOG", false))
        assertEquals("login_wechat" to null, Analytics.events.last())
    }

    @Test
    fun anAnswerWithoutDataSetsFailed() {
        // An empty code gets an answer without data; the Result still succeeds but holds false,
        // and nothing is stored.
        val result = runBlocking { BindWechatAfterCheck("", PayRepository()).run() }
        assertFalse(result.getOrThrow())
        assertEquals(LoginState.FAILED, loginState())
        assertNull(LoginStore.get())
    }

    @Test
    fun anAnswerThatDoesNotDecryptSetsFailed() {
        StubServer.stop()
        // A bare server on the configured host and port returns code 0 with a data string the
        // client cannot decrypt.
        val other = HttpServer.create(InetSocketAddress(ServerConfig.host(), ServerConfig.port()), 0)
        other.createContext("/") { ex ->
            val body = """{"code":0,"msg":"ok","data":"bm90IGVuY3J5cHRlZA=="}""".toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        other.start()
        try {
            val result = runBlocking { BindWechatAfterCheck("wx-code-2", PayRepository()).run() }
            // A decrypt failure is reported as false with FAILED state, not as an exception.
            assertFalse(result.getOrThrow())
            assertEquals(LoginState.FAILED, loginState())
            assertNull(LoginStore.get())
            assertFalse(Stores.getBoolean("VIP_DIALOG", false))
        } finally {
            // Stopping the server frees the port for StubServer in @After.
            other.stop(0)
        }
    }

    @Test
    fun skuRequestAnswersAnUnpaidOrder() {
        val answer = runBlocking { WechatSkuRequest(PayRepository(), 2).run() }
        val order = JSON.parseObject(answer.openData(), WechatPayReq::class.java)
        assertEquals("1900000109", order.partnerid)
        assertEquals("Sign=WXPay", order.packages)
        // The order must carry a prepay id starting with wx and a 64-character sign.
        assertTrue(order.prepayId.startsWith("wx") && order.sign.length == 64)
    }
}
