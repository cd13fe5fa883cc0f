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

    /** As a player's analytics collector (media3's DefaultAnalyticsCollector): who gets its events. */
    public static final class Listeners {
        /** Gets each event: its time, its flag and the event. */
        public interface Listener {
            void onEvent(long eventTime, int eventFlag, Object event);
        }

        public final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        public boolean released;

        public void send(long eventTime, int eventFlag, Object event) {
            if (released) {
                return;
            }
            for (Listener listener : listeners) {
                listener.onEvent(eventTime, eventFlag, event);
            }
        }

        /** Stops sending events and drops the listeners. */
        public void release() {
            released = true;
            listeners.clear();
        }
    }

    public final Listeners listeners = new Listeners();

    /** The time of an event happening now (ms since boot). */
    public long currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Sends event (eventFlag says which, e.g. 1028 player released) to the listeners. */
    public void sendEvent(long eventTime, int eventFlag, Object event) {
        listeners.send(eventTime, eventFlag, event);
    }

    /** Logs an app event at the current time. */
    public void logEvent(String name, Bundle params) {
        measurementService.logEvent(name, params == null ? new Bundle() : new Bundle(params), System.currentTimeMillis());
    }
}
