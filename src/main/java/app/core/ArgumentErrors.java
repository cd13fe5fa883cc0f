package app.core;

/** Throws for a bad argument (Kotlin's require failing). */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
