package app.core;

/** The default retry policy of a request cache, with the cache's settings and listener when given. */
public final class DefaultCache implements RetryPolicy {
    public final CacheConfig config;
    public final CacheListener listener;

    public DefaultCache() {
        this(null, null);
    }

    public DefaultCache(CacheConfig config, CacheListener listener) {
        this.config = config;
        this.listener = listener;
    }
}
