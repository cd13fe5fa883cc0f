package app.core;

import kotlin.jvm.functions.Function0;

/** Default factories of composition locals; kind 15 (Discover's GlobalPlayer) gives false. */
public final class LocalDefaults implements Function0 {
    public final int kind;

    public LocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
