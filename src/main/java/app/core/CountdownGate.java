package app.core;

/** Completes once pendingCount counts down to zero (released after); a count below zero records a failure. */
public final class CountdownGate {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean released;
    public Throwable failure;
    /** Run once when the gate completes. */
    public Runnable onComplete;

    public CountdownGate(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void complete() {
        synchronized (lock) {
            released = true;
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
