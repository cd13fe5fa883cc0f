package app.core;

import java.util.Collection;

/** Collection sizing under the name the catalog readers call. */
public final class IterableSizes {
    private IterableSizes() {
    }

    /** The size of items when it is a collection, else defaultSize (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
