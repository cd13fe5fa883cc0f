package app.core;

/** Charsets under the name the app's files call (Kotlin's Charsets). */
public final class TextCharsets {
    private TextCharsets() {
    }

    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;

    /** The default charset of Kotlin's readText/writeText (UTF-8), under the name some files use. */
    public static final java.nio.charset.Charset DEFAULT = UTF_8;
}
