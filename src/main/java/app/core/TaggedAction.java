package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 7: takes a pointer listener out of the dispatcher's tree once the listener is detached. */
public final class TaggedAction implements Function0 {
    public final int kind;
    public final EventDispatcher dispatcher;
    public final Listener listener;

    public TaggedAction(int kind, EventDispatcher dispatcher, Listener listener) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        dispatcher.removeListener(listener);
        return Unit.INSTANCE;
    }
}
