package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class Collections2 {
    private Collections2() {
    }

    /** Kotlin's toSet: the elements as an insertion-ordered set. */
    public static java.util.Set toSet(Iterable elements) {
        return kotlin.collections.CollectionsKt.toSet(elements);
    }

    /** The elements of head followed by those of tail, as a new list (Kotlin's head + tail). */
    public static java.util.ArrayList plus(Iterable tail, java.util.Collection head) {
        java.util.ArrayList result = new java.util.ArrayList(head);
        for (Object element : tail) {
            result.add(element);
        }
        return result;
    }

    /** The only element of the list (Kotlin's single()). */
    public static Object single(java.util.List list) {
        int size = list.size();
        if (size == 0) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        if (size != 1) {
            throw new IllegalArgumentException("List has more than one element.");
        }
        return list.get(0);
    }

    /** Whether any element of elements is in set. */
    public static boolean containsAny(Iterable elements, java.util.Set set) {
        for (Object element : elements) {
            if (set.contains(element)) {
                return true;
            }
        }
        return false;
    }

    /** Kotlin's toList(): the elements as a new list. */
    public static java.util.List toList(Iterable elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }

    /** Kotlin's sortedWith(comparator): the elements as a new sorted list (stable). */
    public static java.util.List sortedWith(Iterable elements, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }

    /** Kotlin's drop(n): all elements but the first n. */
    public static java.util.List drop(Iterable elements, int n) {
        return kotlin.collections.CollectionsKt.drop(elements, n);
    }

    /** Kotlin's take(n): the first n elements. */
    public static java.util.List take(Iterable elements, int n) {
        return kotlin.collections.CollectionsKt.take(elements, n);
    }

    /** Kotlin's take(n), count first: the first n elements. */
    public static java.util.List limit(int n, Iterable elements) {
        return kotlin.collections.CollectionsKt.take(elements, n);
    }

    /** Kotlin's reversed(): the elements in reverse order, as a new list. */
    public static java.util.List reversedList(Iterable elements) {
        return kotlin.collections.CollectionsKt.reversed(elements);
    }

    /**
     * Kotlin's joinToString: separator between the elements, with prefix and postfix (null for ""),
     * each element through transform when given; bit 32 of mask means no transform.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(elements, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** Kotlin's toMutableSet: the elements as a new insertion-ordered set. */
    public static java.util.Set toMutableSet(Iterable elements) {
        return kotlin.collections.CollectionsKt.toMutableSet(elements);
    }

    /** The last element of the list, or null when it is empty (Kotlin's lastOrNull). */
    public static Object lastOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** first's elements followed by second's (Kotlin's Iterable.plus). */
    public static java.util.List concat(Iterable first, java.util.ArrayList second) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : first) {
            result.add(element);
        }
        result.addAll(second);
        return result;
    }

    /** The numbers of elements as an int array (Kotlin's toIntArray). */
    public static int[] toIntArray(java.util.Collection elements) {
        int[] result = new int[elements.size()];
        int i = 0;
        for (Object element : elements) {
            result[i++] = ((Number) element).intValue();
        }
        return result;
    }
}
