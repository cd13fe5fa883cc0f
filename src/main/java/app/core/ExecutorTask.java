/*
 * Lets an executor's shutdown be handed around as a Runnable; run dispatches on kind, and any kind
 * other than 1 throws IllegalStateException.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Work on an executor by kind; kind 1 shuts it down, waiting up to 2 s before stopping it hard. */
public final class ExecutorTask implements Runnable {
    public final ExecutorService executor;
    public final int kind;

    public ExecutorTask(ExecutorService executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                executor.shutdown();
                try {
                    // awaitTermination blocks the calling thread for up to 2 s; if tasks are still
                    // running then, shutdownNow interrupts them and drops queued ones.
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    // awaitTermination clears the interrupt flag when it throws, so it is set
                    // again for code further up the stack.
                    Thread.currentThread().interrupt();
                }
                return;
            default:
                throw new IllegalStateException("Unknown executor task " + kind);
        }
    }
}
