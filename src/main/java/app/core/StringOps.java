package app.core;

import java.util.Locale;

import kotlin.text.StringsKt;

/** String helpers (concatenation, case, trim, take) under the name ChannelSource and ShardWriter call. */
public final class StringOps {
    private StringOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatAll(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** text in lower case under locale (the second locale is the one the call was written with). */
    public static String lowerCase(Locale locale, String text, Locale unused) {
        return text.toLowerCase(locale);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** The first n characters of text (all of it when shorter). */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
