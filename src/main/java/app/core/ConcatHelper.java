package app.core;

/** Joins string parts (outlined string concatenation). */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
