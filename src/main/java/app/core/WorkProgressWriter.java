package app.core;

import androidx.work.impl.WorkDatabase;

/**
 * Stores a running work's progress in WorkManager's database (WorkManager's WorkProgressUpdater);
 * SwitchTask's default kind writes it.
 */
public final class WorkProgressWriter {
    public final WorkDatabase database;

    public WorkProgressWriter(WorkDatabase database) {
        this.database = database;
    }
}
