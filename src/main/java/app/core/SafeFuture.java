/*
 * Wraps a ResolvableFuture (delegate) as the future paired with a Completer. Listener
 * registration, status checks and both forms of get go straight to delegate, so whatever result is
 * set on delegate is what callers see. Cancelling is the only added step: a cancel that succeeds
 * also sets the completer's cancellationFuture, so the side holding the completer learns the work
 * is no longer wanted.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future handed out for a completer (CallbackToFutureAdapter's SafeFuture): results go through delegate. */
public final class SafeFuture implements ResultFuture {
    public final Completer completer;
    public final ResolvableFuture delegate = new ResolvableFuture();

    public SafeFuture(Completer completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // Only a cancel that took effect signals the completer, and a completer without a
        // cancellationFuture is skipped.
        if (cancelled && completer.cancellationFuture != null) {
            completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
