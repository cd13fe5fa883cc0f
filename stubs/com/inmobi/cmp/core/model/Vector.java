// Stands in for the InMobi CMP SDK's TCF bit vector com.inmobi.cmp.core.model.Vector (stored as JSON by the SDK's storage).
package com.inmobi.cmp.core.model;

import java.util.TreeSet;

/** A set of TCF ids (vendors or purposes) that are on. */
public final class Vector {
    public final TreeSet<Integer> set = new TreeSet<>();

    public void set(int id) {
        set.add(id);
    }

    public void unset(int id) {
        set.remove(id);
    }

    public boolean contains(int id) {
        return set.contains(id);
    }
}
