package app.core;

/** Kotlin CharSequence helpers. */
public final class CharSequences {
    private CharSequences() {
    }

    /** Kotlin's trim(): drops leading and trailing whitespace (Character.isWhitespace or space chars). */
    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }
}
