/*
 * Decodes Base64 text to bytes with Android's default Base64 flags.
 */
package app.androidx;

import android.util.Base64;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
