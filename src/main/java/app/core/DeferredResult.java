package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** A started async job (kotlinx Deferred) whose await the Java-style frames call with their continuation. */
public class DeferredResult {
    public final Deferred<Object> deferred;

    @SuppressWarnings("unchecked")
    public DeferredResult(Deferred<?> deferred) {
        this.deferred = (Deferred<Object>) deferred;
    }

    /** Suspends continuation until the job's value is ready; returns it or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public Object await(Continuation<?> continuation) {
        return deferred.await((Continuation<Object>) continuation);
    }

    public Object awaitResult(Continuation<?> continuation) {
        return await(continuation);
    }
}
