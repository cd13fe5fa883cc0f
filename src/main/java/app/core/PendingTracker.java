package app.core;

/** Counts the operations still pending (pendingCount is a Counter). */
public final class PendingTracker {
    public final Object pendingCount = new Counter();
}
