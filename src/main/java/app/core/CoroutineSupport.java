package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.Deferred;

/** Coroutine helpers (kotlin ResultKt, kotlinx awaitAll) under the name the coroutine frames use. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** Rethrows the exception when value is a failed kotlin.Result. */
    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /** Awaits every job, failing on the first failure; returns the values or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public static Object awaitAll(DeferredResult[] jobs, Continuation<?> continuation) {
        Deferred<Object>[] deferreds = new Deferred[jobs.length];
        for (int i = 0; i < jobs.length; i++) {
            deferreds[i] = jobs[i].deferred;
        }
        return AwaitKt.awaitAll(deferreds, (Continuation) continuation);
    }
}
