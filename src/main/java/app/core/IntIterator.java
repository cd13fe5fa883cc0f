package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an IntProgression; hasMore tells whether a value is left (Kotlin's IntProgressionIterator). */
public final class IntIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int next;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
