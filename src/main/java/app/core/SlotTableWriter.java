package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes Compose's slot table (group records of five ints as in SlotTableReader). The stand-in
 * keeps groups without a gap, so a group's address is its index.
 */
public final class SlotTableWriter {
    public int[] groups = new int[0];
    public Object[] slots = new Object[0];
    public boolean closed;
    public int parent = -1;
    public int currentSlot;
    public SparseMap deferredSlots;
    public final Map<Integer, GroupAnchor> anchors = new HashMap<>();
    public final Map<Integer, Object> sourceInformation = new HashMap<>();

    public int groupCount() {
        return groups.length / 5;
    }

    public int groupAddress(int index) {
        return index;
    }

    public int parentOf(int index, int[] groups) {
        return groups[groupAddress(index) * 5 + 2];
    }

    public int dataIndex(int address, int[] groups) {
        return address * 5 >= groups.length ? slots.length : groups[address * 5 + 4];
    }

    public int keyAt(int index) {
        return groups[groupAddress(index) * 5];
    }

    public Object objectKeyAt(int index) {
        int address = groupAddress(index);
        int flags = groups[address * 5 + 1];
        return (flags & 0x20000000) != 0 ? slots[groups[address * 5 + 4] + Integer.bitCount(flags >>> 30)] : null;
    }

    /** The source information recorded for the group. */
    public Object auxAt(int index) {
        return sourceInformation.get(index);
    }

    public GroupAnchor anchorAt(int index) {
        GroupAnchor anchor = anchors.get(index);
        if (anchor == null) {
            anchor = new GroupAnchor(index);
            anchors.put(index, anchor);
        }
        return anchor;
    }
}
