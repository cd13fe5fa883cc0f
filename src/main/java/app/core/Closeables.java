package app.core;

import kotlin.jvm.functions.Function3;

/** Range and clamp helpers (Kotlin's until, coerceIn) under the name the app's files call. */
public final class Closeables {
    private Closeables() {
    }

    /** The range start until end (end excluded), as Kotlin's until. */
    public static IntSpan rangeUntil(int start, int end) {
        return new IntSpan(start, end <= Integer.MIN_VALUE ? Integer.MIN_VALUE : end - 1);
    }

    /** value limited to min..max. */
    public static int clampInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value limited to min..max. */
    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The range start until end, end excluded (Kotlin's until). */
    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IntRange(1, 0) : new IntRange(start, end - 1);
    }

    /** modifier followed by elements that factory makes when composed (Compose's Modifier.composed). */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    /** Kotlin's coerceIn: value limited to min..max. */
    public static long clamp(long value, long min, long max) {
        return clampLong(value, min, max);
    }

    /** Kotlin's closeFinally: closes; when cause is given, a close failure is added to it as suppressed. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        CloseHelpers.closeFinally(closeable, cause);
    }
}
