package app.core;

import kotlin.jvm.functions.Function0;

/** Compose's derivedStateOf in the UI stand-in: a state whose value is the calculation's result at each read. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static ValueProvider derivedOf(Function0 calculation) {
        return calculation::invoke;
    }
}
