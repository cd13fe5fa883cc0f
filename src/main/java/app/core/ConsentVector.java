package app.core;

import java.util.BitSet;

/** A set of vendor ids with consent (the TCF bit vector). */
public final class ConsentVector {
    private final BitSet bits = new BitSet();

    public void set(int id) {
        bits.set(id);
    }

    public void unset(int id) {
        bits.clear(id);
    }

    public boolean contains(int id) {
        return id >= 0 && bits.get(id);
    }
}
