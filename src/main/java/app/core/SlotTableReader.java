package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads Compose's slot table. Groups are records of five ints: key, flags, parent, size and data
 * anchor. The flags hold a node bit (0x40000000), an object-key bit (0x20000000), an aux bit
 * (0x10000000), a mark bit (0x08000000) and a contains-mark bit (0x04000000). A group's slots
 * start at its data anchor with the node, the object key and the aux value, in that order.
 */
public final class SlotTableReader {
    /** The table read: groups, slots, anchors and source information by group. */
    public static final class Table {
        public int[] groups = new int[0];
        public Object[] slots = new Object[0];
        public final Map<Integer, GroupAnchor> anchors = new HashMap<>();
        public final Map<Integer, Object> sourceInformation = new HashMap<>();

        public Object sourceInfo(int group) {
            return sourceInformation.get(group);
        }
    }

    public final Table table;
    public final int[] groups;
    public final Object[] slots;

    public SlotTableReader(Table table) {
        this.table = table;
        this.groups = table.groups;
        this.slots = table.slots;
    }

    public int groupKey(int group) {
        return groups[group * 5];
    }

    public int parent(int group) {
        return groups[group * 5 + 2];
    }

    /** The anchor of group, made once per group. */
    public GroupAnchor anchor(int group) {
        GroupAnchor anchor = table.anchors.get(group);
        if (anchor == null) {
            anchor = new GroupAnchor(group);
            table.anchors.put(group, anchor);
        }
        return anchor;
    }

    public boolean hasObjectKey(int group) {
        return (groups[group * 5 + 1] & 0x20000000) != 0;
    }

    public boolean hasAux(int group) {
        return (groups[group * 5 + 1] & 0x10000000) != 0;
    }

    public boolean containsMark(int group) {
        return (groups[group * 5 + 1] & 0x04000000) != 0;
    }

    /** The object key of group; null when it has none. */
    public Object objectKey(int group, int[] groups) {
        int flags = groups[group * 5 + 1];
        if ((flags & 0x20000000) == 0) {
            return null;
        }
        return slots[groups[group * 5 + 4] + Integer.bitCount(flags >>> 30)];
    }

    /** Slot index of group's own slots (after its node, object key and aux value). */
    public Object slotAt(int group, int index) {
        int flags = groups[group * 5 + 1];
        int start = groups[group * 5 + 4] + Integer.bitCount(flags >>> 28);
        int end = group * 5 + 5 < groups.length ? groups[group * 5 + 9] : slots.length;
        int slot = start + index;
        return slot < end ? slots[slot] : ComposerEmpty.EMPTY;
    }
}
