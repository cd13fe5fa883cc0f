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
}
