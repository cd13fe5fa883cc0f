package app.core;

/** String helpers under the name the app calls. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Whether the text is empty or white space only. */
    public static boolean isBlank(CharSequence text) {
        return StringHelpers.isBlank(text);
    }

    /** The first n characters of text (all of a shorter text). */
    public static String truncate(int n, String text) {
        return StringHelpers.take(n, text);
    }

    /** prefix followed by the decimal value: appendInt(-1, "negative size: ") is "negative size: -1". */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
