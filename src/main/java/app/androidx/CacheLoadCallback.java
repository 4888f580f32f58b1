/*
 * One-method callback for an asynchronous cache result, so a lambda can implement it.
 */
package app.androidx;

/**
 * Result of an asynchronous cache load or save; data is null when nothing was cached.
 */
public interface CacheLoadCallback {
    void onCacheLoaded(String domianId, byte[] data);
}
