package app.core;

/** A resource that is closed after use (the receiver of Kotlin's use/closeFinally). */
public interface ResourceHandle extends AutoCloseable {
}
