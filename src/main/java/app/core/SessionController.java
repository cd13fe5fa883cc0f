package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Sends a crash-reporting session's reports (Crashlytics' controller). */
public final class SessionController {
    /** The settings used when none were fetched. */
    public static final Config defaults = new Config() {
    };

    public final ReportScheduler scope = new ReportScheduler();
    public final WorkerPipeline pipeline;
    /** Completed once the unsent reports are handled. */
    public final TaskCompletionSource result = new TaskCompletionSource();
    public boolean prepared;

    public SessionController(WorkerPipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** Readies the controller before reports are sent. */
    public void prepare() {
        prepared = true;
    }
}
