package app.core;

import java.util.Comparator;

/** A comparator followed, for ties, by higher bandwidth first (kind 11: Kotlin's thenByDescending). */
public final class ComparatorAdapter implements Comparator {
    public final Comparator first;
    public final int kind;

    public ComparatorAdapter(Comparator first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        return result != 0 ? result : Long.compare(((Variant) b).bandwidth, ((Variant) a).bandwidth);
    }
}
