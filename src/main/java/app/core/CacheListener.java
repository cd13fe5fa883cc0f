package app.core;

/** Hears a request cache's events. */
public interface CacheListener {
}
