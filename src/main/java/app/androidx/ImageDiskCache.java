package app.androidx;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
    public ImageDiskCache(Context context) {
        // 262144000 is 250 × 1024 × 1024.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCache(Context context, long size) {
        this(context, "image_manager_disk_cache", size);
    }

    public ImageDiskCache(final Context context, final String name, final long size) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            private File internalCacheDir() {
                final File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                // A null name uses the cache directory itself rather than a subdirectory.
                if (name != null) {
                    return new File(cacheDir, name);
                }
                return cacheDir;
            }

            // prefers an existing internal directory, then a writable external one
            @Override
            public File getCacheDirectory() {
                final File source = this.internalCacheDir();
                if (source != null && source.exists()) {
                    return source;
                }
                // If the external directory is missing or not writable, the internal path is
                // returned even when it does not exist. That path is null when getCacheDir
                // returned null.
                final File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null && cacheDir.canWrite()) {
                    if (name != null) {
                        return new File(cacheDir, name);
                    }
                    return cacheDir;
                } else {
                    return source;
                }
            }
        }, size);
    }
}
