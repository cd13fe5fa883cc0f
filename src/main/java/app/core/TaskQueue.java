package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A serial task queue: tasks run one at a time, in the order given, on one background thread. */
public final class TaskQueue {
    private final ExecutorService executor;

    public TaskQueue(String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Queues task; the future completes once it (and every task queued before it) has run. */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /** Queues task. */
    public void post(Runnable task) {
        executor.execute(task);
    }
}
