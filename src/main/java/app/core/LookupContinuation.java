package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The base of the coroutine frames that call the catalog client's lookupMedia suspend function. */
public abstract class LookupContinuation extends ContinuationImpl {
    protected LookupContinuation(Continuation completion) {
        super(completion);
    }
}
