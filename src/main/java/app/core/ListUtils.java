package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.Comparator;

/** List functions (Kotlin's listOf ...) under the name the app's files call. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the elements. */
    public static List listOf(Object... elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A new list of the elements sorted by comparator; equal elements keep their order. */
    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        list.sort(comparator);
        return list;
    }

    /** The first element; NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The element at index, or null outside the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The elements joined with separator (mask: prefix, postfix and transform left at their defaults when set). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** A new list of the elements of items followed by those of tail (Kotlin's items + tail). */
    public static List plus(Iterable items, java.util.Collection tail) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        list.addAll(tail);
        return list;
    }

    /** The first n elements as a new list (all of them when fewer). */
    public static List take(Iterable items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    /** The elements as a new list. */
    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
