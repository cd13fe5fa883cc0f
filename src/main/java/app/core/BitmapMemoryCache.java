package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The in-memory cache of decoded images, bounded to an eighth of the heap (sizes in KiB). */
public final class BitmapMemoryCache {
    public static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.max(1024L, Runtime.getRuntime().maxMemory() / 1024L / 8L)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return Math.max(1, value.getByteCount() / 1024);
                }
            };

    private BitmapMemoryCache() {
    }
}
