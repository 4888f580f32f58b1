package app.androidx;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the ad SDK, keyed by ad unit id.
 */
public final class RenderRegistry extends ConcurrentHashMap<String, Object> {
}
