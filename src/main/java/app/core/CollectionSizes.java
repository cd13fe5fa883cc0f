package app.core;

import java.util.Collection;

/** Size helpers (Kotlin's collectionSizeOrDefault) under the name the app's files call. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A text range from start to end packed in a long (Compose's TextRange(start, end)). */
    public static long range(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return SelectionRange.of(start, end);
    }

    /** The size of a collection, else the given default. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
