package app.core;

/** Set helpers under the name the app's files call. */
public final class SetUtils {
    private SetUtils() {
    }

    /** Kotlin's toSet(): the elements as an insertion-ordered set. */
    public static java.util.Set toSet(Iterable elements) {
        return kotlin.collections.CollectionsKt.toSet(elements);
    }
}
