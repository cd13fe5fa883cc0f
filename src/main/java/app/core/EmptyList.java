package app.core;

import java.util.Collections;
import java.util.List;

/** Kotlin's shared empty list under the name the app's files use. */
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }

    /** The same empty list under the other name callers use. */
    public static final List instance = INSTANCE;
}
