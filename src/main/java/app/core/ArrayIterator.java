/*
 * Walks an array front to back; the public index counts the elements already returned, and both
 * hasNext and next read it.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements of an array in order. */
public final class ArrayIterator implements Iterator {
    public final Object[] array;
    public int index;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            // Reading past the end throws with the index as the message, for example "3" for a
            // three-element array.
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
