package app.core;

/** Traces the sections of background tasks (WorkManager's Tracer). */
public interface TaskTracer {
    boolean isEnabled();

    void beginSection(String label);

    void endSection();
}
