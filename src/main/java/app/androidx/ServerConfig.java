/*
 * Reads each server setting from a system property on every call and falls back to a built-in
 * default, so a property set later changes the results of later calls.
 */
package app.androidx;

/**
 * The one place of the server settings: the app's base URL and the key of the server's encrypted answers.
 * The server stand-in reads the same settings. Each can be set as a system property.
 */
public final class ServerConfig {
    public static final String HOST = "server.host";
    public static final String PORT = "server.port";
    public static final String KEY = "server.key";

    private ServerConfig() {
    }

    public static String host() {
        return System.getProperty(HOST, "127.0.0.1");
    }

    public static int port() {
        // Integer.getInteger also returns the default when the property is set but isn't a number.
        return Integer.getInteger(PORT, 18632);
    }

    public static String baseUrl() {
        // Built fresh from host() and port() on each call, and it always ends with a slash.
        return "http://" + host() + ":" + port() + "/";
    }

    /** 16 characters: AES-128 key and IV of the protocol. */
    public static String protocolKey() {
        return System.getProperty(KEY, "Wd9t7hPq3LmZx2Ck");
    }
}
