/*
 * Wraps a long that holds two floats as raw bits, the first dimension in the upper 32 bits and the
 * second in the lower 32. Static helpers work on the raw long directly, and the wrapper's
 * equality, hash and text all come from the packed value.
 */
package app.core;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long j) {
        this.packedValue = j;
    }

    public static final boolean equalsPacked(long j, long j2) {
        return j == j2;
    }

    // The masks drop the sign bits, so the smaller absolute dimension is returned.
    public static final float minDimension(long j) {
        // For example, an upper half holding -3.0f and a lower half holding 2.0f gives min(3.0,
        // 2.0) = 2.0.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 0x7fffffffL)), Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    public static final boolean hasNoArea(long j) {
        // A non-positive dimension or the value printed as Size.Unspecified counts as having no
        // area. NaN fails both <= tests, so a NaN dimension alone does not count.
        return Float.intBitsToFloat((int) (j >> 32)) <= 0.0f | Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f | (j == 9205357640488583168L);
    }

    public static String formatSize(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + Intrinsics.floatToString(Float.intBitsToFloat((int) (j >> 32))) + ", " + Intrinsics.floatToString(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.packedValue == ((PackedSize) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same long that equals compares, so the two stay consistent.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatSize(this.packedValue);
    }
}
