package app.core;

import java.util.Locale;

/** Text case helpers (Kotlin's lowercase(locale)) under the name the app's files call. */
public final class Formatter {
    private Formatter() {
    }

    /** text in lower case by the rules of locale; the first argument is the same locale. */
    public static String lowercase(Locale unused, String text, Locale locale) {
        return text.toLowerCase(locale);
    }

    /** The number between prefix and suffix, e.g. "Showing the first 50 results". */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
