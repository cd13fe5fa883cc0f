/*
 * Static helpers that forward to Kotlin's CollectionsKt functions. firstOrNull is the exception:
 * it checks isEmpty itself. None of them keeps state.
 */
package app.core;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers under the name ShardCatalog calls. */
public final class CollectionTools {
    private CollectionTools() {
    }

    /**
     * Gives null both for an empty list and for a list whose first element is null.
     */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Kotlin's sortedWith is stable, so equal elements keep their input order.
     */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    /** The elements as a new insertion-ordered mutable set. */
    public static Set toMutableSet(Iterable elements) {
        return CollectionsKt.toMutableSet(elements);
    }

    /**
     * Duplicates are dropped and first-seen order is kept.
     */
    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }
}
