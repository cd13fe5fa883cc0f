package app.core;

/** The queue a crash-reporting session's work runs on. */
public final class WorkerPipeline {
    public final EventQueue queue;

    public WorkerPipeline(EventQueue queue) {
        this.queue = queue;
    }
}
