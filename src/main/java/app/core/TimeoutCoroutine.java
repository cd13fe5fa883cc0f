/*
 * Scoped coroutine that, when run, cancels itself with a TimeoutResult whose message names
 * timeMillis. Its continuation and that continuation's context go to the superclass, and
 * timeMillis is appended to its debug name.
 */
package app.core;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, CoroutineContinuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        DelaySupport.delayOf(this.continuation);
        cancelWith(new TimeoutResult("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
