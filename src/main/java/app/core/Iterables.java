package app.core;

import java.util.Collection;

/** Iterable helpers (Kotlin's collectionSizeOrDefault ...) under the name the app's files call. */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, else the given default. */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** The size of a collection, or defaultSize for another iterable (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize;
    }
}
