package app.core;

/**
 * Callback implementation that adds no fields or methods of its own.
 */
public final class NullCallback implements Callback {
    public NullCallback() {
    }
}
