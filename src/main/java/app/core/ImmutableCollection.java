package app.core;

import java.util.AbstractCollection;
import java.util.Collection;

/** A read-only collection with a fixed order (Guava's ImmutableCollection); every mutator throws. */
public abstract class ImmutableCollection extends AbstractCollection implements ElementList {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** The elements as an ImmutableList in iteration order. */
    public abstract ImmutableList asImmutableList();

    /** True when this collection is a view of a larger array, so a copy would hold less memory. */
    public abstract boolean isPartialView();

    /** An iterator from the first element. */
    public abstract UnmodifiableIterator iteratorFromStart();

    /** Copies the elements into destination from offset; returns the offset after the last one. */
    public int copyInto(Object[] destination, int offset) {
        for (Object element : this) {
            destination[offset++] = element;
        }
        return offset;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
