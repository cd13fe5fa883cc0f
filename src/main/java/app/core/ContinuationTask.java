/*
 * A Task continuation chosen by kind. Kind 13 releases one count of a latch once the task
 * finishes.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/** Task continuations by kind; kind 13 counts the latch down when the task completes. */
public final class ContinuationTask implements Continuation {
    public final CountDownLatch latch;
    public final int kind;

    public ContinuationTask(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 13:
                // Counts down whatever the task's outcome, so a waiting thread is released even on
                // failure. The task's result is ignored.
                latch.countDown();
                return null;
            default:
                throw new IllegalStateException("Unknown continuation " + kind);
        }
    }
}
