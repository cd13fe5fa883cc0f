package app.core;

/** Makes the retry policy a request cache uses. */
public interface CacheFactory {
    RetryPolicy createNode(CacheConfig config, CacheListener listener);

    RetryPolicy createDefault();
}
