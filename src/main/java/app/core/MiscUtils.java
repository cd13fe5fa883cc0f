package app.core;

import java.io.Closeable;

/** Kotlin's closeFinally and coerceIn under the name ChannelSource calls. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseHelper.closeFinally(closeable, cause);
    }

    /** value limited to [min, max]. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
