package app.core;

/** Throws for a failed argument check (Kotlin's require). */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
