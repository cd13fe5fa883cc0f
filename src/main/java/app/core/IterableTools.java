package app.core;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault under the name ShardCatalog calls. */
public final class IterableTools {
    private IterableTools() {
    }

    /** The size of elements when it is a collection, else defaultSize. */
    public static int collectionSizeOrDefault(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }
}
