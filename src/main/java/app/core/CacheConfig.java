package app.core;

/** The settings of a request cache. */
public final class CacheConfig {
}
