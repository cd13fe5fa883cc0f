package app.core;

import java.util.Set;

/** Kotlin's setOf(vararg) under the name StreamLinks calls. */
public final class ArrayExtensions {
    private ArrayExtensions() {
    }

    /** The elements as an insertion-ordered set. */
    public static Set toSet(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
