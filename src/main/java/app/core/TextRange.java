package app.core;

/**
 * Compose's TextRange: a text range packed in a long (start in the high 32 bits, end in the low
 * 32 bits), boxed as an object, with the static helpers over the packed form.
 */
public class TextRange {
    /** The packed value of an unset range (both ends 0). */
    public static final int UNSET = 0;
    /** Read only to load the class. */
    public static final int marker = 0;

    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) (range & 0xFFFFFFFFL);
    }

    public static int getMin(long range) {
        return Math.min(getStart(range), getEnd(range));
    }

    public static int getMax(long range) {
        return Math.max(getStart(range), getEnd(range));
    }

    public static boolean isCollapsed(long range) {
        return getStart(range) == getEnd(range);
    }

    public static boolean same(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return format(packed);
    }

    /** "TextRange(start, end)" of a packed range. */
    public static String format(long range) {
        return "TextRange(" + getStart(range) + ", " + getEnd(range) + ")";
    }
}
