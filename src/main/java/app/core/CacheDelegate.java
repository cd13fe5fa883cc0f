/*
 * Implements SelectionHandle by passing contains, asMap, get and getOrPut straight to the wrapped
 * SelectionCache, so every lookup and insertion lands in that one cache.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CacheDelegate implements SelectionHandle {
    public final SelectionCache cache;
    public final CacheFactory factory;

    public CacheDelegate(SelectionCache cache, CacheFactory factory) {
        this.cache = cache;
        this.factory = factory;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.cache.contains(obj);
    }

    @Override
    public final Map asMap() {
        return this.cache.asMap();
    }

    @Override
    public final Object get(String key) {
        return this.cache.get(key);
    }

    @Override
    public final CacheEntry getOrPut(String str, Function0 function0) {
        return this.cache.getOrPut(str, function0);
    }
}
