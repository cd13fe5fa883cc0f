package app.core;

import java.util.Collections;
import java.util.Set;

/** The shared empty set of ids (Kotlin's EmptySet) under the name the consent loader uses. */
public final class EmptySetHolder {
    public static final Set<Integer> INSTANCE = Collections.emptySet();

    private EmptySetHolder() {
    }
}
