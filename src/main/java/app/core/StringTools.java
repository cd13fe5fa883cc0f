package app.core;

/** String helpers (char replace, toIntOrNull) under the name ShardCatalog calls. */
public final class StringTools {
    private StringTools() {
    }

    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /** The decimal int in text, or null. */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
