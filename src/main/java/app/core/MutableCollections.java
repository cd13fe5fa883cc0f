package app.core;

import java.util.Collection;

/** Kotlin's addAll(elements) under the name StreamLinks calls. */
public final class MutableCollections {
    private MutableCollections() {
    }

    /** Adds every element of elements to target. */
    public static boolean addAll(Iterable elements, Collection target) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}
