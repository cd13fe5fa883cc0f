package app.core;

/** The nesting level of derived-state calculations running on this thread when a read is observed (an IntRef). */
public final class ObservedRecord {
    public int version;
}
