package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A crash-reporting session: when it started, its work queue and its log of breadcrumbs. */
public final class SessionState {
    public final long startTime;
    public final WorkerPipeline pipeline;
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** As a timed session's state: running (a session between its start and its end). */
    public static final SessionState RUNNING = new SessionState(0L, null);

    public SessionState(long startTime, WorkerPipeline pipeline) {
        this.startTime = startTime;
        this.pipeline = pipeline;
    }
}
