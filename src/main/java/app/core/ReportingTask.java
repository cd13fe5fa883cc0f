/*
 * Base for background work that belongs to an AnalyticsDispatcher. Subclasses supply execute().
 * run() skips execute() once the dispatcher is closed, and it sends any exception from execute()
 * to the dispatcher.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public abstract class ReportingTask implements Runnable {
    public final AnalyticsDispatcher owner;
    /**
     * Both clocks are sampled once at construction: wall time and elapsed time since boot.
     */
    public final long createdAtMillis;
    public final long createdAtElapsed;
    public final boolean reportErrors;

    public abstract void execute();

    public ReportingTask(AnalyticsDispatcher analyticsDispatcher, boolean reportErrors) {
        Objects.requireNonNull(analyticsDispatcher);
        this.owner = analyticsDispatcher;
        this.createdAtMillis = System.currentTimeMillis();
        this.createdAtElapsed = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    @Override
    public final void run() {
        AnalyticsDispatcher dispatcher = this.owner;
        if (dispatcher.closed) {
            onFinish();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // The second argument is fixed at false, and the third is the flag chosen at
            // construction.
            dispatcher.reportException(e, false, this.reportErrors);
            onFinish();
        }
    }

    public void onFinish() {
    }
}
