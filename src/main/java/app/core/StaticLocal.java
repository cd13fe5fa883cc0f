package app.core;

import kotlin.jvm.functions.Function0;

/** Compose's staticCompositionLocalOf: a composition local whose default comes from defaults. */
public final class StaticLocal extends CompositionLocal {
    public StaticLocal(int kind, Function0 defaults) {
        super(kind, defaults);
    }
}
