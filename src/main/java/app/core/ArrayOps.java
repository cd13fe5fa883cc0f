package app.core;

import java.util.Collection;

/** Kotlin's toCollection on an array under the name ShardWriter calls. */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** The elements that are not null, in order (listOfNotNull). */
    public static java.util.List nonNulls(Object[] elements) {
        java.util.List kept = new java.util.ArrayList();
        for (Object element : elements) {
            if (element != null) {
                kept.add(element);
            }
        }
        return kept;
    }

    /** Adds every element of elements to target and returns target. */
    public static Collection addAllTo(Object[] elements, Collection target) {
        for (Object element : elements) {
            target.add(element);
        }
        return target;
    }
}
