package app.core;

/** The ints first..last with step 1 (Kotlin's IntRange), iterated by an {@link IndexRangeIterator}. */
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** first..last by step, which must be 1 (the only step this range has). */
    public IndexRange(int first, int last, int step) {
        this(first, last);
        if (step != 1) {
            throw new IllegalArgumentException("Step must be 1: " + step);
        }
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public IndexRangeIterator iterator() {
        return new IndexRangeIterator(first, last);
    }
}
