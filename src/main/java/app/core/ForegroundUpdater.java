package app.core;

import android.content.Context;

import androidx.work.ForegroundInfo;

import java.util.UUID;

/** Moves a running worker into the foreground (WorkManager's ForegroundUpdater). */
public abstract class ForegroundUpdater {
    public final TaskExecutorRef taskExecutor;

    protected ForegroundUpdater(TaskExecutorRef taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /** Starts the foreground service for worker id with info (blocking; runs on the serial executor). */
    public abstract void startForeground(UUID id, ForegroundInfo info, Context context);
}
