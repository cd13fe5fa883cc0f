package app.core;

/** A sorted index over tree nodes: entries with the ascending end offset of each one. */
public final class TreeNodeIndex {
    public final Object[] entries;
    public final int[] offsets;

    public TreeNodeIndex(Object[] entries, int[] offsets) {
        this.entries = entries;
        this.offsets = offsets;
    }
}
