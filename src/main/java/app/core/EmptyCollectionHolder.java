package app.core;

import java.util.Collections;
import java.util.Set;

/** Kotlin's empty set under the name the stores use. */
public final class EmptyCollectionHolder {
    public static final Set EMPTY = Collections.emptySet();

    private EmptyCollectionHolder() {
    }
}
