/*
 * Checks the encrypted reply of a bind call made to the stub server. The base64 data decrypts with
 * decryptAes, with cipherKey given for both key arguments, to a LoginInfo holding the current
 * user's userId, and openData yields the same object.
 */
package app.androidx

import com.alibaba.fastjson.JSON
import com.galnera.widget.activity.subscribe.repository.PayRepository
import com.galnera.widget.data.LoginInfo
import com.galnera.widget.data.LoginReqDto
import com.galnera.widget.data.WeiXinLoginInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProtocolTest {
    /**
     * Returns null instead of throwing when decryption or parsing fails, so a tampered payload can
     * be compared safely in an assertion.
     */
    private fun open(data: ByteArray): LoginInfo? =
        runCatching { JSON.parseObject(decryptAes(data, cipherKey(), cipherKey()), LoginInfo::class.java) }.getOrNull()

    @Test
    fun encryptedAnswerDecryptsToTheObjectAndATamperedOneDoesNot() {
        StubServer.start()
        val result = runBlocking {
            PayRepository().buyApi().bindWechat(LoginReqDto(loginType = "WECHAT", loginInfo = WeiXinLoginInfo(code = "c-1")))
        }
        val data = decodeBase64(result!!.data)
        assertEquals(UserManager.getUserId(), open(data)!!.userId)
        assertEquals(open(data)!!.userId, JSON.parseObject(result.openData(), LoginInfo::class.java).userId)

        // Flips the lowest bit of the final ciphertext byte.
        data[data.size - 1] = (data[data.size - 1].toInt() xor 1).toByte()
        assertNotEquals(UserManager.getUserId(), open(data)?.userId)
        // Four extra base64 characters in front shift the whole ciphertext, so runCatching must
        // end in null whether decrypt throws or returns null.
        assertEquals(null, runCatching { CipherUtils.decrypt(cipherKey(), "AAAA" + result.data) }.getOrNull())
    }
}
