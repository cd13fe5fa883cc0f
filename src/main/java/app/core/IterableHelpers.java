package app.core;

/** Iterable helpers under the name the app's files call. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of a collection, or defaultSize for another iterable (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize;
    }
}
