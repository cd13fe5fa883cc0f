package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The base of the coroutine frames that call the catalog client's loadTracks suspend function. */
public abstract class TrackLoadContinuation extends ContinuationImpl {
    protected TrackLoadContinuation(Continuation completion) {
        super(completion);
    }
}
