package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An event for listeners: hands its index to each listener (a Function1). */
public final class IndexedCallback implements Function1 {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object listener) {
        ((Function1) listener).invoke(index);
        return Unit.INSTANCE;
    }
}
