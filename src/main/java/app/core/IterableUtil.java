package app.core;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault under the name StreamLinks calls. */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** The size of elements when it is a collection, else defaultSize. */
    public static int collectionSizeOrDefault(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }
}
