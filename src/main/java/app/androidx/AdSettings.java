package app.androidx;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named values of the ad SDK.
 */
public final class AdSettings extends ConcurrentHashMap<String, String> {
}
