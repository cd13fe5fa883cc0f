package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin string helpers under the name StreamLinks calls. */
public class StringExtensions {
    protected StringExtensions() {
    }

    /** text cut into pieces of size characters (the last may be shorter). */
    public static ArrayList chunked(String text, int size) {
        return new ArrayList(StringsKt.chunked(text, size));
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Kotlin's split(delimiters, limit = limit) (mask: the defaulted arguments; ignoreCase is false). */
    public static List split(String text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** The text after the first delimiter, or missingDelimiterValue without one. */
    public static String substringAfter(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** The text before the first delimiter (all of it without one). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
