package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an {@link IndexRange} upwards; the field hasNext tells whether a value is left (Kotlin's IntProgressionIterator). */
public final class IndexRangeIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasNext;
    /** hasNext under the name the walkthrough reads. */
    public boolean hasMore;
    public int next;

    public IndexRangeIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = hasNext ? first : last;
        this.hasMore = hasNext;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }
}
