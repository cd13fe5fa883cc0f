/*
 * Forwards hasNext and next to an iterator taken lazily from an IterableWrapper's source.
 */
package app.core;

import java.util.Iterator;

/** Iterates the Iterable that an IterableWrapper holds, opening it on first use. */
public final class WrapperIterator implements Iterator {
    public final IterableWrapper wrapper;
    private Iterator delegate;

    public WrapperIterator(IterableWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * The source is cast to Iterable on the first call and its iterator cached, so one iterator
     * serves the whole pass.
     */
    private Iterator delegate() {
        if (delegate == null) {
            delegate = ((Iterable) wrapper.source).iterator();
        }
        return delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate().hasNext();
    }

    @Override
    public Object next() {
        return delegate().next();
    }
}
