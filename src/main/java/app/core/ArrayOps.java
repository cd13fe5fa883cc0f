package app.core;

import java.util.Collection;

/** Kotlin's toCollection on an array under the name ShardWriter calls. */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Adds every element of elements to target and returns target. */
    public static Collection addAllTo(Object[] elements, Collection target) {
        for (Object element : elements) {
            target.add(element);
        }
        return target;
    }
}
