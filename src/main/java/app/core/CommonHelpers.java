package app.core;

/** Small Kotlin stdlib helpers (use's close, ranges, coerceIn) under the name the app's files call. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * Closes resource as Kotlin's use does: after a failure cause, a failure of close is added to
     * cause as suppressed; without a cause, it is thrown.
     */
    public static void closeSuppressing(java.io.Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause != null) {
                cause.addSuppressed(closeFailure);
            } else {
                throw CommonHelpers.<RuntimeException>rethrow(closeFailure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The ints from start up to but not including end (Kotlin's start until end). */
    public static IntProgression rangeBetween(int start, int end) {
        return new IntProgression(start, end - 1, 1);
    }

    /** progression taken every step (Kotlin's progression step n): last is the last value reached. */
    public static IntProgression withStep(IntProgression progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int s = progression.step > 0 ? step : -step;
        int first = progression.first;
        int last = progression.last;
        if (s > 0 ? first < last : first > last) {
            long span = Math.abs((long) last - first);
            last = (int) (s > 0 ? last - span % step : last + span % step);
        }
        return new IntProgression(first, last, s);
    }

    /** value kept within min..max (Kotlin's coerceIn). */
    public static int clamp(int value, int min, int max) {
        return Closeables.clampInt(value, min, max);
    }
    /** value kept within min..max (Kotlin's coerceIn). */
    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
