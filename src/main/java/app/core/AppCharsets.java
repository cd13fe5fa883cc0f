package app.core;

/** Charsets under the name the app's files call. */
public final class AppCharsets {
    private AppCharsets() {
    }

    /** UTF-8, Kotlin's default charset. */
    public static final java.nio.charset.Charset DEFAULT = java.nio.charset.StandardCharsets.UTF_8;
}
