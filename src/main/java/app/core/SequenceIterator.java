package app.core;

import java.util.Iterator;

/** Iterates a sequence (the iterator of a Kotlin sequence in a for loop). */
public final class SequenceIterator implements Iterator {
    private final Iterator iterator;

    public SequenceIterator(IteratorSource source) {
        this.iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
