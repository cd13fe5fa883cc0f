package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * A composition's coroutine scope: the effect context with a Job of its own, cancelled when the
 * composition drops the scope.
 */
public final class RememberedCoroutineScope implements ComposeCoroutineScope, RememberedEffect {
    private final CoroutineContext context;

    public RememberedCoroutineScope(CoroutineContext parentContext) {
        this.context = parentContext.plus(JobKt.Job(null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(context, new CancellationException("The coroutine scope left the composition"));
    }
}
