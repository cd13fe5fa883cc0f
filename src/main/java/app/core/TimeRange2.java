/*
 * Pairs a start and an end time as mutable longs; the no-argument constructor sets both to
 * Long.MIN_VALUE + 1.
 */
package app.core;

public final class TimeRange2 {
    public long startTime;
    public long endTime;

    public TimeRange2(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimeRange2() {
        startTime = -9223372036854775807L;
        endTime = -9223372036854775807L;
    }
}
