package app.core;

/** Number parsing under the name the search uses. */
public final class StringParsing {
    private StringParsing() {
    }

    /** The decimal number text is, or null (Kotlin's toIntOrNull). */
    public static Integer toIntOrNull(String text) {
        return StringTools.toIntOrNull(text);
    }
}
