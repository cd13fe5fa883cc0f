package app.core;

import kotlin.text.StringsKt;

/** Kotlin string comparisons under the name StreamLinks calls. */
public class StringChecks {
    protected StringChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Null-safe case-insensitive equality. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** Whether text is empty or only whitespace (Kotlin's isBlank). */
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    /** Whether text contains other (Kotlin's contains(other, ignoreCase)). */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase(java.util.Locale.ROOT).contains(other.toLowerCase(java.util.Locale.ROOT)) : text.contains(other);
    }
}
