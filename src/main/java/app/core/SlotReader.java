package app.core;

/** Reads a snapshot of a slot table: five ints a group (key, node flag, parent, size, first slot) and the slots. */
public final class SlotReader {
    public final int[] groups;
    public final int groupCount;
    public final Object[] slots;
    public final int slotsSize;
    public boolean closed;

    public SlotReader(int[] groups, int groupCount, Object[] slots) {
        this.groups = groups;
        this.groupCount = groupCount;
        this.slots = slots;
        this.slotsSize = slots.length;
    }

    public boolean isNode(int group) {
        return groups[group * 5 + 1] != 0;
    }

    /** The node of a node group (its first slot), or null. */
    public Object node(int group) {
        return isNode(group) ? slots[groups[group * 5 + 4]] : null;
    }

    /** The slot at index within group. */
    public Object groupSlot(int group, int index) {
        return slots[groups[group * 5 + 4] + index];
    }

    public void close() {
        closed = true;
    }
}
