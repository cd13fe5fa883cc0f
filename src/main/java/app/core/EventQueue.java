package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs queued tasks one at a time, in order, on its own worker thread (Crashlytics' background worker). */
public final class EventQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "EventQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
