package app.core;

/**
 * Returns an untyped value; the type depends on the implementation.
 */
public interface ValueProvider {
    Object getValue();

    /** The provided value (a Provider's get()). */
    default Object provide() {
        return getValue();
    }
}
