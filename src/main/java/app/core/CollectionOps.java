package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin collection helpers (asSequence, joinToString) under the name ShardWriter calls. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** The elements as a lazy sequence. */
    public static IterableSequence wrap(Iterable elements) {
        return new IterableSequence(elements);
    }

    /** The elements joined with separator (mask: prefix, postfix and transform left at their defaults when set). */
    public static String join(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(elements, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
