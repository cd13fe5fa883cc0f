/*
 * Map entry for the null key of an owning map: the key is always null, and writes go through the
 * owner so it can refuse changes. Equality and hashing follow the Map.Entry rules for a null key.
 */
package app.core;

import java.util.Map;

public final class NullKeyEntry implements Map.Entry, Comparable {

    public Object value;
    public final OwnerMap owner;

    public NullKeyEntry(OwnerMap owner, Object v) {
        this.owner = owner;
        this.value = v;
    }

    @Override public Object getKey() { return null; }
    @Override public Object getValue() { return this.value; }

    @Override
    public Object setValue(Object newVal) {
        // The owner check runs before the value is replaced, so a refused write leaves the old
        // value in place.
        this.owner.checkMutable();
        Object prev = this.value;
        this.value = newVal;
        return prev;
    }

    @Override
    public int hashCode() { return value != null ? value.hashCode() : 0; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Matches any Map.Entry, not only this class, when its key is null and its value is equal,
        // with two null values counting as equal.
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            if (e.getKey() == null) {
                return this.value == null ? e.getValue() == null : this.value.equals(e.getValue());
            }
        }
        return false;
    }

    @Override
    public String toString() { return "null=" + String.valueOf(this.value); }

    @Override
    public int compareTo(Object o) {
        ((NullKeyEntry) o).getClass();
        throw null;
    }
}
