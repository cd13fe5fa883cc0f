package app.core;

/** Bit helpers of the composable call convention ($changed flags). */
public final class BitUtils {
    /** 0b001 in each three-bit parameter slot after the first bit (Compose's changedLowBitMask). */
    static final int CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    static final int CHANGED_MASK = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    private BitUtils() {
    }

    /** The keys of the text context-menu items. */
    public static final Object CUT = "cut";
    public static final Object COPY = "copy";
    public static final Object PASTE = "paste";
    public static final Object SELECT_ALL = "select_all";

    /** A coroutine dispatcher that runs on executor (kotlinx's Executor.asCoroutineDispatcher). */
    public static kotlinx.coroutines.CoroutineDispatcher fromExecutor(java.util.concurrent.Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }

    /** The $changed flags a restart passes on: "same" and "different" both become "same/static". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        return (flags & CHANGED_MASK) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /** Throws IllegalArgumentException when value is negative (Guava's checkNonnegative). */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
