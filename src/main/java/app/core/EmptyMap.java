package app.core;

import java.util.Map;

/** Kotlin's shared empty map under the name some files use (the same map as EmptyResult.INSTANCE). */
public final class EmptyMap {
    public static final Map INSTANCE = EmptyResult.INSTANCE;

    private EmptyMap() {
    }
}
