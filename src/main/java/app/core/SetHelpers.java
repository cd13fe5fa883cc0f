package app.core;

import java.util.Set;

/** Kotlin's setOf(element) under the name ChannelSource calls. */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static Set setOf(Object element) {
        return java.util.Collections.singleton(element);
    }
}
