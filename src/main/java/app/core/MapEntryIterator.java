/*
 * Walks an Attributes container by index and is itself the Map.Entry it yields, so each call to
 * next returns this same object pointing at the new index. Entry methods work only between next
 * and remove; outside that window they report unsupported use and return null, false or 0. remove
 * deletes at the current index and steps index and end back, so iteration continues correctly.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public boolean entryValid;
    public final Attributes map;
    public int end;
    public int index;

    public MapEntryIterator(Attributes map) {
        this.map = map;
        // end is the last valid index; an empty map gives end -1, so hasNext is false at once.
        this.end = map.size - 1;
        // Starts before the first element because next increments before reading.
        this.index = -1;
    }

    public final boolean equals(Object obj) {
        if (!this.entryValid) {
            Logger2.reportUnsupported("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Compares the other entry against the key and value at the current index, using
            // null-tolerant equality.
            if (ObjectUtils.areEqual(entry.getKey(), this.map.keyAt(this.index)) && ObjectUtils.areEqual(entry.getValue(), this.map.valueAt(this.index))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        Logger2.reportUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        Logger2.reportUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    public final int hashCode() {
        if (this.entryValid) {
            Object key = this.map.keyAt(this.index);
            Object value = this.map.valueAt(this.index);
            // Follows the Map.Entry hash contract: the key hash XOR the value hash, with null
            // counting as 0.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }
        Logger2.reportUnsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            // A caller that keeps the returned entry will see it move as iteration continues.
            return this;
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            // Calling remove without a preceding next, or twice in a row, throws.
            Errors.throwIllegalState();
            return;
        }
        this.map.removeAt(this.index);
        // Stepping both back by one keeps the remaining count right: removing at index 2 when end
        // is 4 leaves index 1 and end 3, so next revisits index 2.
        this.index--;
        this.end--;
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.entryValid) {
            return this.map.setValueAt(this.index, obj);
        }
        Logger2.reportUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final String toString() {
        // When no entry is current this prints null=null, after reporting unsupported use twice.
        return getKey() + "=" + getValue();
    }
}
