// Stand-in for net.idik.lib.cipher.so.CipherClient, which the cipher.so Gradle plugin generates from
// keys held in a native library. No key is held here: every key reads as an empty string.
package net.idik.lib.cipher.so;

public final class CipherClient {
    private CipherClient() {
    }

    public static String local_key() {
        return "";
    }

    public static String wx_appId() {
        return "";
    }
}
