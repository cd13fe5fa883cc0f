package app.core;

import java.util.Collections;
import java.util.Set;

/** Kotlin's shared empty set under the name the app's files use. */
public final class EmptySet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySet() {
    }
}
