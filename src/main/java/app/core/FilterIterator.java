/*
 * Iterates a FilterIterable lazily, pulling source values until the predicate's answer equals
 * sendWhen. hasNext looks ahead and caches the match; next hands it out and clears the cache.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the values of a FilterIterable, looking one value ahead. */
public final class FilterIterator implements Iterator {
    public final FilterIterable filter;
    private final Iterator source;
    /**
     * -1: no look-ahead done yet; 0: source exhausted; 1: nextItem holds the next match.
     */
    private int state = -1;
    private Object nextItem;

    public FilterIterator(FilterIterable filter) {
        this.filter = filter;
        this.source = filter.source.iterator();
    }

    private void advance() {
        while (source.hasNext()) {
            Object item = source.next();
            if (((Boolean) filter.predicate.invoke(item)) == filter.sendWhen) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = nextItem;
        nextItem = null;
        // Resetting to -1 makes the next hasNext pull a fresh match; clearing nextItem drops the
        // returned value's reference.
        state = -1;
        return item;
    }
}
