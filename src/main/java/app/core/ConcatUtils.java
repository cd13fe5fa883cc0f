package app.core;

/** Joins string parts (outlined string concatenation). */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
