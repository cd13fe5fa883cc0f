package app.core;

/** Allocates the memory preloaded media is loaded into (media3's Allocator). */
public interface LoadPolicy {
}
