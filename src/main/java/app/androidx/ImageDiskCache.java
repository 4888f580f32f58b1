/*
 * Supplies Glide's disk LRU cache with a directory chosen at lookup time and a size limit; the
 * shorter constructors fill in Glide's default directory name and size.
 */
package app.androidx;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
    public ImageDiskCache(Context context) {
        this(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }

    public ImageDiskCache(Context context, long size) {
        this(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, size);
    }

    public ImageDiskCache(final Context context, final String name, final long size) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            private File internalCacheDir() {
                final File cacheDir = context.getCacheDir();
                // Without an internal cache directory, null is returned and the external choice
                // decides.
                if (cacheDir == null) {
                    return null;
                }
                // A null name uses the cache root itself rather than a subdirectory.
                if (name != null) {
                    return new File(cacheDir, name);
                }
                return cacheDir;
            }

            // prefers an existing internal directory, then a writable external one
            @Override
            public File getCacheDirectory() {
                final File internalDir = this.internalCacheDir();
                // An internal directory that does not exist yet is skipped, so on a first run a
                // writable external directory is chosen.
                if (internalDir != null && internalDir.exists()) {
                    return internalDir;
                }
                final File externalDir = context.getExternalCacheDir();
                if (externalDir != null && externalDir.canWrite()) {
                    if (name != null) {
                        return new File(externalDir, name);
                    }
                    return externalDir;
                } else {
                    // With no writable external directory, the internal one is used even if it
                    // does not exist yet, and it may be null.
                    return internalDir;
                }
            }
        }, size);
    }
}
