package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that completes with its delegate, while cancelling it leaves the delegate running
 * (Guava's Futures.nonCancellationPropagating). It runs as a listener of the delegate.
 */
public final class NonCancellationPropagatingTask extends AbstractFuture implements ListenableTask, Runnable {
    public ListenableTask delegate;

    @Override
    public void run() {
        ListenableTask d = delegate;
        if (d != null) {
            setFuture(d);
        }
    }

    @Override
    protected void afterDone() {
        delegate = null;
    }
}
