package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** One pending bring-into-view request: the rectangle's current bounds and the caller waiting for it. */
public final class BringIntoViewRequest {
    public final Function0 bounds;
    public final Continuation continuation;

    public BringIntoViewRequest(Function0 bounds, Continuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}
