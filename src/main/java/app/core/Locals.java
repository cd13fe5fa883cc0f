package app.core;

import kotlin.jvm.functions.Function0;

/** Platform composition locals. */
public final class Locals {
    /** The Android Context (Compose's LocalContext); hosts provide it. */
    public static final LocalKey CONTEXT = new LocalKey(1, (Function0) () -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private Locals() {
    }
}
