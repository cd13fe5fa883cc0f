package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collection builders (Kotlin's setOf ...) under the name the app's files call. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    /** A read-only set of the elements, in their order; duplicates are dropped. */
    public static Set setOf(Object[] elements) {
        if (elements.length == 0) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }
}
