package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The base of the coroutine frames that call the catalog client's loadByKey suspend function. */
public abstract class KeyLoadContinuation extends ContinuationImpl {
    protected KeyLoadContinuation(Continuation completion) {
        super(completion);
    }
}
