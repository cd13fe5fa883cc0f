package app.core;

/** Kotlin's checkRadix under the name ShardWriter calls. */
public final class RadixChecks {
    private RadixChecks() {
    }

    public static int checkRadix(int radix) {
        return Util.checkRadix(radix);
    }
}
