package app.core;

import java.util.Collections;
import java.util.List;

/** Shared empty collections (Kotlin's emptyList). */
public final class EmptyValues {
    public static final List LIST = Collections.emptyList();

    private EmptyValues() {
    }
}
