package app.core;

/** Scheduled work that can be run at once. */
public interface ScheduledWork {
    void runNow();
}
