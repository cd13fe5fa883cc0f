/*
 * Each run calls the callable once and settles the TaskCompletionSource with its return value or
 * its thrown exception, so listeners on that task see either outcome; kind is stored but run does
 * not read it.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable and completes a task with its result or its exception. */
public final class CallableTask implements Runnable {
    public final int kind;
    public final Callable callable;
    public final TaskCompletionSource completion;

    public CallableTask(int kind, Callable callable, TaskCompletionSource completion) {
        this.kind = kind;
        this.callable = callable;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            completion.setResult(callable.call());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
