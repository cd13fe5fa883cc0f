/*
 * Wraps a Callable in a CallableTask so it can run as a RunnableFuture, dropping the task
 * reference once it has run or the future is done. The volatile task field is cleared in both run
 * and done.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFuture extends AbstractTaskFuture implements RunnableFuture {
    public volatile CallableTask task;

    public CallableFuture(final Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    @Override
    public void run() {
        // Reading the field once into a local keeps the null check and the call on the same task
        // even if done clears the field meanwhile.
        final CallableTask task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }

    @Override
    public final void done() {
        // Only an interrupted completion forwards an interrupt to a task still held; either way
        // the reference is dropped.
        if (this.wasInterrupted()) {
            final CallableTask task = this.task;
            if (task != null) {
                task.interrupt();
            }
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        final CallableTask task = this.task;
        if (task != null) {
            final String string = task.toString();
            // Capacity is the task text plus 7: six characters for "task=[" and one for "]".
            final StringBuilder sb = new StringBuilder(string.length() + 7);
            sb.append("task=[");
            sb.append(string);
            sb.append("]");
            return sb.toString();
        }
        return super.pendingToString();
    }
}
