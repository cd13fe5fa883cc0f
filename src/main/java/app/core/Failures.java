/*
 * Static helpers that each throw a standard unchecked exception with the given message.
 */
package app.core;

/** Throw helpers under another name the app calls. */
public final class Failures {
    private Failures() {
    }

    /**
     * Declared void but never returns normally, so callers still need their own return or throw
     * afterwards to satisfy the compiler.
     */
    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
