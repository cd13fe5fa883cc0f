/*
 * An empty read-only list with one shared instance. AbstractList builds iteration, equals and
 * hashCode from get and size, and its add and set throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Kotlin's empty list (emptyList()) as a class of its own. */
public final class EmptyItemList extends AbstractList implements RandomAccess {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        // The size is 0, so every index is out of range.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
