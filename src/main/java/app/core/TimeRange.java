/*
 * Immutable holder of a disabled flag and two long values.
 */
package app.core;

public final class TimeRange {
    public final long offset;
    public final long translated;
    public final boolean disabled;


    /**
     * The duration argument is stored in offset.
     */
    public TimeRange(boolean disabled, long duration, long translated) {
        this.offset = duration;
        this.translated = translated;
        this.disabled = disabled;
    }
}
