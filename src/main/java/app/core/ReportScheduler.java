package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends the pending crash reports on a work queue (Crashlytics' reporting coordinator). */
public final class ReportScheduler {
    public final List<String> pending = new CopyOnWriteArrayList<>();
    public final List<String> sent = new CopyOnWriteArrayList<>();

    /** Sends every pending report on queue; sessionId (the current session, may be null) is not used. */
    public void schedule(String sessionId, EventQueue queue) {
        queue.enqueue(() -> {
            for (String report : pending) {
                pending.remove(report);
                sent.add(report);
            }
        });
    }
}
