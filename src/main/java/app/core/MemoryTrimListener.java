/*
 * Frees memory on system callbacks. Every low-memory or trim event evicts the shard catalog and
 * empties the resolver's result and URL caches. All cookies are also removed on low memory and at
 * the higher trim levels. A configuration change only dereferences its argument.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public final ShardCatalog cache;
    public final ChannelSource networkState;

    public MemoryTrimListener(ShardCatalog cache, ChannelSource networkState) {
        this.cache = cache;
        this.networkState = networkState;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Has no effect beyond throwing NullPointerException if newConfig is null.
        newConfig.getClass();
    }

    @Override
    public final void onLowMemory() {
        cache.evictCache(true);
        ChannelSource resolver = networkState;
        resolver.resultCache.clear();
        resolver.urlCache.clear();

        // Any failure from the cookie store is swallowed; the cache clears above have already run
        // by then.
        try {
            resolver.cookieManager.getCookieStore().removeAll();
        } catch (Throwable ignored) {
        }

    }

    @Override
    public final void onTrimMemory(int level) {
        // Cookies are only dropped at the more severe trim levels.
        boolean trimAll = level >= 15;
        // trimAll holds from level 15 (TRIM_MEMORY_RUNNING_CRITICAL) upward. Level 10 passes false
        // to evictCache and keeps cookies, while level 20 passes true and clears them.
        cache.evictCache(trimAll);
        ChannelSource resolver = networkState;
        resolver.resultCache.clear();
        resolver.urlCache.clear();

        if (trimAll) {
            try {
                resolver.cookieManager.getCookieStore().removeAll();
            } catch (Throwable ignored) {
            }

        }
    }
}
