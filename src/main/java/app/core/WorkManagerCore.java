package app.core;

import java.util.List;

/** WorkManager's own state (WorkManagerImpl as its tasks use it): its database, configuration and schedulers. */
public final class WorkManagerCore {
    public final DatabaseOpenFactory database;
    public final Object configuration;
    /** The schedulers (Runnables that schedule the work now eligible). */
    public final List schedulerList;

    public WorkManagerCore(DatabaseOpenFactory database, Object configuration, List schedulerList) {
        this.database = database;
        this.configuration = configuration;
        this.schedulerList = schedulerList;
    }
}
