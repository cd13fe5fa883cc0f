package app.core;

/** A monotonic clock. */
public interface ElapsedClock {
    /** Milliseconds since boot, counting deep sleep. */
    long elapsedMs();
}
