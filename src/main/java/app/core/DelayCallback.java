package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A subtitle timing step: hands onDelay the shift in ms (kind 0: +0.5 s, 1: +5 s, 28: -5 s, 29: -0.5 s). */
public final class DelayCallback implements Function0 {
    public final Function1 onDelay;
    public final int kind;

    public DelayCallback(Function1 onDelay, int kind) {
        this.onDelay = onDelay;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long step = kind == 0 ? 500L : kind == 1 ? 5000L : kind == 28 ? -5000L : -500L;
        onDelay.invoke(step);
        return kotlin.Unit.INSTANCE;
    }
}
