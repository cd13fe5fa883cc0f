package app.core;

/** Error helpers under the name the search frame calls. */
public final class MaskInputFilter {
    private MaskInputFilter() {
    }

    /** Throws an IllegalStateException with message (Kotlin's error()). */
    public static void throwStateException(String message) {
        throw new IllegalStateException(message);
    }
}
