/*
 * Static string comparisons: a Kotlin prefix check with optional case folding, and equality that
 * tolerates null.
 */
package app.core;

/** String comparisons. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Equality by equals, nulls allowed. */
    public static boolean textEquals(String a, String b) {
        // Two nulls compare equal; null against any text is false.
        return java.util.Objects.equals(a, b);
    }
}
