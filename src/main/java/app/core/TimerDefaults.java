/*
 * Holds one shared single-threaded scheduled executor, so its timed tasks run one at a time on a
 * thread named TimerDefaults.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared timer that runs timed housekeeping (OkHttp's TaskRunner.INSTANCE). */
public final class TimerDefaults {
    public static final ScheduledExecutorService defaultTimer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "TimerDefaults");
        // A daemon thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    private TimerDefaults() {
    }
}
