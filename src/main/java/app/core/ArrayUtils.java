package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Kotlin's setOf: the elements as an insertion-ordered set. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** Kotlin's joinToString with only separator and transform given (mask: the rest take their defaults). */
    public static String joinToString(byte[] array, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }

    /**
     * Copies src[0, endIndex) into dst from index 0 (Kotlin's copyInto with destinationOffset and
     * startIndex left at their defaults, mask 6); without those mask bits dst starts at
     * destinationOffset.
     */
    public static Object[] copyInto(int destinationOffset, int endIndex, int mask, Object[] src, Object[] dst) {
        System.arraycopy(src, 0, dst, (mask & 2) != 0 ? 0 : destinationOffset, endIndex);
        return dst;
    }

    /** Copies src[startIndex, endIndex) into dst from destinationOffset (Kotlin's copyInto). */
    public static Object[] copyIntoShifted(int destinationOffset, int startIndex, int endIndex, Object[] src, Object[] dst) {
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
        return dst;
    }

    /** A read-only set of the elements, in their order (Kotlin's Array.toSet). */
    public static java.util.Set toSet(Object[] elements) {
        return setOf(elements);
    }

    /** A fixed-size list view of the elements (Kotlin's listOf(vararg) / Arrays.asList). */
    public static java.util.List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    /** Kotlin's toMutableList of an array: a new ArrayList of the elements. */
    public static java.util.ArrayList toArrayList(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    /** Kotlin's Array.toList(): a new list of the elements. */
    public static java.util.List toList(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }
}
