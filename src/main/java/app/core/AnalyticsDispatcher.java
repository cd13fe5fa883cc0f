package app.core;

import android.os.Bundle;
import android.util.Log;

/** The analytics SDK's task dispatcher: runs ReportingTasks against its MeasurementService. */
public final class AnalyticsDispatcher {
    public final MeasurementService measurementService = new MeasurementService();
    /** Once closed, submitted tasks only get their onFinish. */
    public volatile boolean closed;
    /** Whether a task has failed since the dispatcher was made. */
    public volatile boolean failed;

    /** Runs the task now, on the caller's thread. */
    public void submit(ReportingTask task) {
        task.run();
    }

    /** Records that a task failed; logs it when log is set. */
    public void reportException(Exception e, boolean fatal, boolean log) {
        this.failed = true;
        if (log) {
            Log.w("AnalyticsDispatcher", "Error with data collection", e);
        }
    }

    /** Logs an app event at the current time. */
    public void logEvent(String name, Bundle params) {
        measurementService.logEvent(name, params == null ? new Bundle() : new Bundle(params), System.currentTimeMillis());
    }
}
