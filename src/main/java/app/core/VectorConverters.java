package app.core;

/** The converters of animated values, and value comparison, under the name the app's files use. */
public final class VectorConverters {
    public static final TwoWayConverter FLOAT = new TwoWayConverter(
            v -> new float[]{(Float) v},
            v -> ((float[]) v)[0]);
    /** A packed IntSize to {width, height}. */
    public static final TwoWayConverter INT_SIZE = new TwoWayConverter(
            v -> new float[]{(int) ((Long) v >> 32), (int) (long) (Long) v},
            v -> IntSizeValue.pack(Math.round(((float[]) v)[0]), Math.round(((float[]) v)[1])));
    /** A packed IntOffset to {x, y}. */
    public static final TwoWayConverter INT_OFFSET = new TwoWayConverter(
            v -> new float[]{(int) ((Long) v >> 32), (int) (long) (Long) v},
            v -> IntSizeValue.pack(Math.round(((float[]) v)[0]), Math.round(((float[]) v)[1])));

    private VectorConverters() {
    }

    /** Orders two values, null first (Kotlin's compareValues). */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
