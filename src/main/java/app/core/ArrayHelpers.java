package app.core;

import java.util.Objects;

/** Kotlin array helpers under the name the app's files call (renamed library functions). */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** Whether array holds an element equal to value. */
    public static boolean contains(Object[] array, Object value) {
        for (Object element : array) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }

    /** joinToString with only separator and transform given (mask: the rest take their defaults). */
    public static String joinToString(byte[] array, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return ArrayUtils.joinToString(array, separator, transform, mask);
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the array. */
    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
