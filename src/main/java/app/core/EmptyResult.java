package app.core;

import java.util.Collections;
import java.util.Map;

/** The shared empty read-only map (Kotlin's EmptyMap). */
public final class EmptyResult {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyResult() {
    }
}
