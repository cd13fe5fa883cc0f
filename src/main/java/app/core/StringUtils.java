package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class StringUtils {
    private StringUtils() {
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return Strings.trim(text);
    }

    /** Whether text holds more than whitespace (not null). */
    public static boolean hasText(String text) {
        return text != null && !isBlank(text);
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return Strings.isBlank(text);
    }

    /** True when text contains other, ignoring case when ignoreCase is set. */
    public static boolean contains(String text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(other);
        }
        String needle = other.toString();
        int n = needle.length();
        for (int i = 0; i + n <= text.length(); i++) {
            if (text.regionMatches(true, i, needle, 0, n)) {
                return true;
            }
        }
        return false;
    }

    /** Kotlin's toLongOrNull: the decimal number in text, or null when text is not one. */
    public static Long parseLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    /** Kotlin's toLongOrNull(): the decimal number, or null. */
    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    /** Kotlin's toIntOrNull(): the decimal number, or null. */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** Kotlin's endsWith(suffix, ignoreCase). */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Kotlin's startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Kotlin's startsWith(prefix). */
    public static boolean startsWith(String text, String prefix) {
        return startsWith(text, prefix, false);
    }

    /** Kotlin's replace(old, new, ignoreCase): every occurrence of oldValue replaced. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** Kotlin's substringBefore(delimiter): the text before the first delimiter, or all of it. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** Kotlin's equals(other, ignoreCase = true): the same text apart from letter case (null only equals null). */
    public static boolean sameText(String text, String other) {
        return kotlin.text.StringsKt.equals(text, other, true);
    }

    /** Kotlin's String.replace(oldValue, newValue) (case-sensitive). */
    public static String replace(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue, false);
    }

    /** Null-safe, case-sensitive string equality. */
    public static boolean equalsText(String text, String other) {
        return text == null ? other == null : text.equals(other);
    }

    /** equalsText under the name the player host calls. */
    public static boolean equals(String text, String other) {
        return equalsText(text, other);
    }

    /** prefix followed by value (a null value prints as "null"). */
    public static String concat(String value, String prefix) {
        return prefix + value;
    }
}
