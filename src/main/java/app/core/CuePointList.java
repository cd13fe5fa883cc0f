/*
 * List view over a backing list of CuePointData. Indexed reads and removals turn each element into
 * a new CuePointEntry built from its start, end and played values. Size, emptiness, iteration and
 * removals all act directly on the backing list, so changes made through either side show through
 * the other.
 */
package app.core;

import com.google.ads.interactivemedia.v3.impl.data.CuePointData;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class CuePointList extends AbstractList implements RandomAccess, Serializable {
    public final List cuePoints;

    public CuePointList(List list) {
        // Fails with a NullPointerException on a null list before anything is stored.
        list.getClass();
        this.cuePoints = list;
    }

    @Override
    public final Object get(int i) {
        CuePointData cuePointData = (CuePointData) this.cuePoints.get(i);
        // Each call builds a fresh entry, so two gets of the same index return distinct objects
        // built from the same data.
        return new CuePointEntry(cuePointData.start(), cuePointData.end(), cuePointData.played());
    }

    @Override
    public final boolean isEmpty() {
        return this.cuePoints.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Wraps the backing list's own iterator at position i, so iteration walks the backing
        // elements in order.
        return new MappingListIterator(this, this.cuePoints.listIterator(i), 0);
    }

    @Override
    public final Object remove(int i) {
        CuePointData cuePointData = (CuePointData) this.cuePoints.remove(i);
        return new CuePointEntry(cuePointData.start(), cuePointData.end(), cuePointData.played());
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the sublist view removes the range from the backing list. fromIndex is
        // inclusive and toIndex is exclusive.
        this.cuePoints.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.cuePoints.size();
    }
}
