package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Kotlin collection helpers under the name the app's files call (renamed library functions). */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The first element; throws NoSuchElementException on an empty list. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** An immutable list of one element (listOf(element)). */
    public static List singleList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** The elements as an insertion-ordered set. */
    public static <T> Set<T> toSet(Collection<? extends T> collection) {
        return new LinkedHashSet<>(collection);
    }

    /** Kotlin's toCollection(LinkedHashSet()): the distinct elements in first-seen order. */
    public static java.util.LinkedHashSet toLinkedSet(Iterable elements) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet();
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /** Kotlin's firstOrNull(): the first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Kotlin's distinct(): the distinct elements in first-seen order, as a list. */
    public static List distinct(Iterable elements) {
        return kotlin.collections.CollectionsKt.distinct(elements);
    }

    /** Kotlin's take(n): the first n elements. */
    public static List take(Iterable elements, int n) {
        return kotlin.collections.CollectionsKt.take(elements, n);
    }

    /** Kotlin's toList(): the elements as a new list. */
    public static List toList(Iterable elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }
}
