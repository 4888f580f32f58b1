/*
 * Exposes ServerConfig's protocol key, which ProtocolCrypto uses as both decryption key and IV.
 */
package app.androidx;

public final class KeyConfig {
    private KeyConfig() {
    }

    public static String getKey() {
        return ServerConfig.protocolKey();
    }
}
