package app.core;

/** Kotlin's string functions of Strings.kt (kotlin.text.StringsKt) under the facade name the key entry calls. */
public final class StringsKt__StringsKt {
    private StringsKt__StringsKt() {
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
