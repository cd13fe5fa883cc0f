/*
 * Base list whose size and elements come from subclasses through computeSize and getItem.
 * AbstractList builds iteration and the other read operations on top of these.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IndexedList extends AbstractList implements List, KMappedMarker {
    public IndexedList() {}

    public abstract int computeSize();

    public abstract Object getItem(int index);

    @Override
    public final Object remove(int index) {
        return getItem(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * The int argument is ignored.
     */
    public IndexedList(int i) {}
}
