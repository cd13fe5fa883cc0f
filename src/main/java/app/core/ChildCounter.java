package app.core;

import kotlin.coroutines.CoroutineContext;

/** The context a flow collector collects in; emissions are counted against its elements. */
public final class ChildCounter {
    public final CoroutineContext collectContext;

    public ChildCounter(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
