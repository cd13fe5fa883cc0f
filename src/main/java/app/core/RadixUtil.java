package app.core;

/** Kotlin's checkRadix under the name StreamLinks calls. */
public final class RadixUtil {
    private RadixUtil() {
    }

    public static int checkRadix(int radix) {
        return Util.checkRadix(radix);
    }
}
