package app.core;

import java.util.Iterator;

/** An iterator that does not support remove (Guava's UnmodifiableIterator). */
public abstract class UnmodifiableIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
