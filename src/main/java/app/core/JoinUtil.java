package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString under the name StreamLinks calls. */
public final class JoinUtil {
    private JoinUtil() {
    }

    /** The elements joined with separator (mask: prefix, postfix and transform left at their defaults when set). */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(elements, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
