/*
 * Blocks the calling thread until a Play services Task completes or a timeout passes, then returns
 * or throws according to the task's state. A latch is handed to a continuation that runs on a
 * dedicated single-thread executor, and the caller waits on that latch.
 */
package app.core;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    public static final ExecutorService continuationExecutor;

    static {
        AtomicLong atomicLong = new AtomicLong(1L);
        // One thread with an unbounded queue runs continuations in order. The discard policy drops
        // tasks rejected after shutdown instead of throwing.
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new CountingThreadFactory(atomicLong), new ThreadPoolExecutor.DiscardPolicy()));
        // When the class loads, registers a shutdown hook that runs an ExecutorTask for this
        // executor.
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorTask(unconfigurableExecutorService, 1), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        continuationExecutor = unconfigurableExecutorService;
    }

    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The continuation runs on the dedicated executor rather than the main thread, so waiting
        // on the main thread cannot stop it from running.
        task.continueWith(continuationExecutor, new ContinuationTask(countDownLatch, 13));
        // Waits a shorter time on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        // The await result is ignored; the task state checked here decides the outcome.
        if (task.isSuccessful()) {
            task.getResult();
            return;
        }
        // Checks run in order: success, then cancellation, then failure. Only a task still
        // unfinished counts as a timeout.
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            // A failed task's exception is wrapped in IllegalStateException.
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }

    /** Waits for task as awaitTask does and returns its result. */
    public static Object awaitResult(Task task) throws InterruptedException, TimeoutException {
        awaitTask(task);
        // Reads the result again after awaitTask has confirmed success.
        return task.getResult();
    }
}
