package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument handler that does nothing (the home's handler slot that has nothing to do). */
public final class NoOpAction implements Function1 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
