package app.core;

/** Number formatting in a radix under the name ChannelSource calls. */
public final class RadixFormat {
    private RadixFormat() {
    }

    /** value written in radix (Kotlin's toString(radix)). */
    public static String format(int radix, long value) {
        return Long.toString(value, Util.checkRadix(radix));
    }
}
