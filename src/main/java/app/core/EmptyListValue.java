/*
 * An empty read-only list that can be serialized and has one shared instance.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** Kotlin's shared empty list under the name ChannelSource uses. */
public final class EmptyListValue extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyListValue INSTANCE = new EmptyListValue();

    private EmptyListValue() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserializing returns the shared INSTANCE rather than a new copy, so identity checks against
     * INSTANCE still hold after a round trip.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
