package app.core;

/** Equality helper (Kotlin's Intrinsics.areEqual) under the name the app's files call. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The two parts joined. */
    public static String combine(String a, String b) {
        return a + b;
    }
}
