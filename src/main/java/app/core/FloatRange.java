/*
 * A closed interval of floats that tests membership and emptiness. Equality and hashing treat
 * every empty range as one value, so two empty ranges with different bounds compare equal and
 * share a hash code.
 */
package app.core;

/** A closed range of floats, start..endInclusive (Kotlin's ClosedFloatingPointRange). */
public class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /** The range 0..endInclusive. */
    public FloatRange(float endInclusive) {
        this(0.0f, endInclusive);
    }

    public boolean contains(float value) {
        return value >= start && value <= endInclusive;
    }

    public boolean isEmpty() {
        // Written as a negation so that a NaN bound also counts as empty: with start NaN, start <=
        // endInclusive is false.
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRange)) {
            return false;
        }
        FloatRange range = (FloatRange) other;
        // Any two empty ranges are equal, so 5..1 equals 3..2.
        return (isEmpty() && range.isEmpty()) || (start == range.start && endInclusive == range.endInclusive);
    }

    @Override
    public int hashCode() {
        // All empty ranges get -1, which keeps hashCode consistent with equals.
        return isEmpty() ? -1 : Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
