/*
 * Immutable pair of start and end times; UNSET holds Long.MIN_VALUE + 1 in both fields.
 */
package app.core;

public final class TimeInterval {
    public static final TimeInterval UNSET = new TimeInterval(-9223372036854775807L, -9223372036854775807L);
    public final long start;
    public final long end;

    public TimeInterval(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
