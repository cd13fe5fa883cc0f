package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 25 (the home's directory filter field): the state becomes the given text (null counts as empty). */
public final class Dismissal implements Function1 {
    public final MutableState state;
    public final int kind;

    public Dismissal(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value == null ? "" : value);
        return Unit.INSTANCE;
    }
}
