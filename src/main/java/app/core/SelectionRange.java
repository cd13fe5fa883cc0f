package app.core;

/** Compose's TextRange packed in a long: start in the high 32 bits, end in the low 32 bits. */
public final class SelectionRange {
    private SelectionRange() {
    }

    public static long of(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** The smaller end of the range. */
    public static int start(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    /** The larger end of the range. */
    public static int end(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
