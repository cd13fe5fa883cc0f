package app.core;

/** Kind 1: records the token of the recreation under way in its lifecycle callbacks. */
public final class ArgTaskRunnable implements Runnable {
    public final int kind;
    public final RecreateLifecycleCallbacks callbacks;
    public final Object token;

    public ArgTaskRunnable(int kind, RecreateLifecycleCallbacks callbacks, Object token) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
