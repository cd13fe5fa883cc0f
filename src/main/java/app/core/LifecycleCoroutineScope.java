/*
 * Pairs a lifecycle with a coroutine context and cancels that context when the lifecycle is at
 * DESTROYED. This happens either at once in the constructor or on a later state change. The
 * constructor does not register the observer, so a caller must add it to the lifecycle for the
 * later cancellation to happen.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * A coroutine scope tied to a Lifecycle (androidx's LifecycleCoroutineScope): once registered as
 * its observer, it is cancelled when the lifecycle is destroyed.
 */
public class LifecycleCoroutineScope implements CoroutineScope, LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleCoroutineScope(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // A scope made for a lifecycle that is already destroyed is cancelled immediately, because
        // it would hear no further events.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // compareTo <= 0 matches only DESTROYED, the lowest state. The observer removes itself
        // before cancelling, so the cancellation runs once.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
