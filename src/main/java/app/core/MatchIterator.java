package app.core;

import java.util.Iterator;

/** Iterates a {@link MatchSequence} (a for loop over Kotlin's findAll). */
public final class MatchIterator implements Iterator {
    private final Iterator iterator;

    public MatchIterator(MatchSequence sequence) {
        this.iterator = sequence.iterator();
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
