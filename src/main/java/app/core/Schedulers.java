package app.core;

import java.util.List;

/** Hands work to WorkManager's schedulers. */
public final class Schedulers {
    private Schedulers() {
    }

    /** Asks each scheduler (a Runnable) to schedule the work that is now eligible to run. */
    public static void scheduleEligibleWork(Object configuration, DatabaseOpenFactory database, List schedulers) {
        if (schedulers == null) {
            return;
        }
        for (Object scheduler : schedulers) {
            ((Runnable) scheduler).run();
        }
    }
}
