package app.core;

import java.util.ArrayList;
import java.util.List;

/** Consecutive intervals of items, each with a value (Compose's MutableIntervalList). */
public final class IntervalList {
    /** size items from startIndex, all described by value. */
    public static final class Interval {
        public final int startIndex;
        public final int size;
        public final Object value;

        Interval(int startIndex, int size, Object value) {
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;
        }
    }

    private final List<Interval> intervals = new ArrayList<>();
    /** The number of items over all intervals. */
    public int size;

    /** The decompiled constructor's default-argument form; the arguments are unused. */
    public IntervalList(int defaults, byte unused) {
    }

    /** Adds an interval of count items; a count of 0 adds nothing. */
    public void add(int count, Object value) {
        if (count < 0) {
            throw new IllegalArgumentException("size should be >=0, but was " + count);
        }
        if (count == 0) {
            return;
        }
        intervals.add(new Interval(size, count, value));
        size += count;
    }

    /** The interval holding the item at index. */
    public Interval get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        for (Interval interval : intervals) {
            if (index < interval.startIndex + interval.size) {
                return interval;
            }
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
    }
}
