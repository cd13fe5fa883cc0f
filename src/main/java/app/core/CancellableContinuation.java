package app.core;

import kotlin.ResultKt;

/** kotlinx's CancellableContinuation, with resumeWithException as the member the callers use. */
public interface CancellableContinuation extends kotlinx.coroutines.CancellableContinuation<Object> {
    default void resumeWithException(Throwable exception) {
        resumeWith(ResultKt.createFailure(exception));
    }
}
