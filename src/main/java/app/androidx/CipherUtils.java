/*
 * Decrypts AES/CBC data with text keys. The byte form returns null on failure, and the Base64 text
 * form throws instead.
 */
package app.androidx;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    private CipherUtils() {
    }

    /** AES/CBC/PKCS5 decryption; null when the data does not decrypt with this key. */
    public static String decrypt(byte[] data, String key, String iv) {
        try {
            // A new Cipher is made on each call, so calls on different threads share no cipher
            // state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the strings. The key must come to 16, 24 or 32
            // bytes and the IV to 16 bytes; otherwise init throws a GeneralSecurityException and
            // the method returns null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** Base64 text decrypted with the key as key and IV; throws when it does not decrypt. */
    public static String decrypt(String key, String data) {
        // The key serves as both key and IV, so it must encode to exactly 16 bytes.
        String plain = decrypt(EncodeUtils.decode(data), key, key);
        if (plain == null) {
            throw new IllegalArgumentException("data does not decrypt");
        }
        return plain;
    }
}
