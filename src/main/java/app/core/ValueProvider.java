package app.core;

/**
 * Returns an untyped value; the type depends on the implementation.
 */
public interface ValueProvider {
    Object getValue();
}
