/*
 * Top-level helpers, seen from Java as class ProtocolCrypto. openData checks an answer,
 * Base64-decodes its data and decrypts it, using cipherKey as both key and IV.
 */
@file:JvmName("ProtocolCrypto")

package app.androidx

import com.alibaba.fastjson.JSON
import com.galnera.widget.data.BaseResult

fun cipherKey(): String = KeyConfig.getKey()

fun decodeBase64(data: String): ByteArray = EncodeUtils.decode(data)

fun decryptAes(data: ByteArray, key: String, iv: String): String? = CipherUtils.decrypt(data, key, iv)

fun toJsonString(o: Any?): String = JSON.toJSONString(o)

/**
 * The plain text of an answer's encrypted data; throws when the answer failed or does not decrypt.
 */
fun BaseResult?.openData(): String {
    check(this != null && code == 0) { "request failed: ${this?.msg}" }
    // A null data field leaves plain null, so checkNotNull then throws.
    val plain = data?.let { decryptAes(decodeBase64(it), cipherKey(), cipherKey()) }
    return checkNotNull(plain) { "undecryptable answer" }
}
