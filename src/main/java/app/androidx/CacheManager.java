/*
 * Contract for a byte-array cache keyed by an id string, with synchronous and callback-based
 * loading and saving, clearing of one or many ids, and existence, last-update and staleness
 * queries.
 */
package app.androidx;

import java.util.List;

public interface CacheManager {

    byte[] loadCache(String domianId);
    void clearCache(String domianId);
    void clearCache(List<String> domianIds);

    boolean isCacheExist(String domianId);
    long getCacheLastUpdateTime(String domianId);
    boolean isCacheOutDate(String domianId);

    void saveCache(String domianId, byte[] data);

    /**
     * 异步加载
     */
    void loadCacheAsync(String domianId, CacheLoadCallback cacheLoadCallback);
    void saveCacheAsync(String domianId, byte[] data, CacheLoadCallback cacheLoadCallback);

}
