package app.core;

import android.os.Handler;

/** Runs an action every periodMs on a handler while it is running. */
public final class PeriodicTask {
    public final Handler handler;
    public final long periodMs;
    public final Runnable action;
    public boolean running;

    public PeriodicTask(Handler handler, long periodMs, Runnable action) {
        this.handler = handler;
        this.periodMs = periodMs;
        this.action = action;
    }

    /** One tick: runs the action and posts the next tick, while the task is running. */
    public static void tick(PeriodicTask task) {
        if (!task.running) {
            return;
        }
        task.action.run();
        task.handler.postDelayed(new TaskRunnable(task, 16), task.periodMs);
    }
}
