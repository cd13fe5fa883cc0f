package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A one-shot result holder (kotlinx CompletableDeferred) with the calls the coroutine frames make. */
public final class CompletionLatch {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean isCompleted() {
        return deferred.isCompleted();
    }

    /** The value; throws the failure if it completed exceptionally, IllegalStateException if not yet complete. */
    public Object getCompleted() {
        return deferred.getCompleted();
    }

    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    public boolean completeExceptionally(Throwable exception) {
        return deferred.completeExceptionally(exception);
    }

    /** Suspends continuation until completed; returns the value or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public Object await(Continuation<?> continuation) {
        return deferred.await((Continuation<Object>) continuation);
    }
}
