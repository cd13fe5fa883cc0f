package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin string helpers (isBlank, trim, take, removePrefix, split, indexOf) under the name ShardCatalog calls. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** The first n characters of text (all of it when shorter). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** Kotlin's split(delimiters, limit = limit) (mask: the defaulted arguments; ignoreCase is false). */
    public static List split(String text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** Index of part in text from start, or -1 (the mask marks defaulted arguments). */
    public static int indexOfText(String text, String part, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, start, ignoreCase);
    }

    /** Index of c in text from start, or -1 (case-sensitive; the mask marks defaulted arguments). */
    public static int indexOfChar(String text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }
}
