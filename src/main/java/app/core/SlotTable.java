package app.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * A composition's remembered slots as a table (Compose's SlotTable, read by inspection tools):
 * openReader takes a snapshot of the composer's groups, in pre-order, with their slots.
 */
public final class SlotTable {
    public final Composer composer;
    /** The number of groups in the last snapshot. */
    public int groupsSize;

    public SlotTable(Composer composer) {
        this.composer = composer;
    }

    /** A reader over a snapshot of the groups; each group is five ints (key, node flag, parent, size, first slot). */
    public SlotReader openReader() {
        ArrayList<int[]> records = new ArrayList<>();
        ArrayList<Object> slots = new ArrayList<>();
        add(composer.rootGroup(), 0, -1, records, slots);
        int[] groups = new int[records.size() * 5];
        for (int i = 0; i < records.size(); i++) {
            System.arraycopy(records.get(i), 0, groups, i * 5, 5);
        }
        groupsSize = records.size();
        return new SlotReader(groups, records.size(), slots.toArray());
    }

    private static int add(Composer.Group group, int key, int parent, ArrayList<int[]> records, ArrayList<Object> slots) {
        int index = records.size();
        int[] record = {key, 0, parent, 1, slots.size()};
        records.add(record);
        slots.addAll(group.slots);
        int size = 1;
        for (Map.Entry<Object, Composer.Group> child : group.children.entrySet()) {
            size += add(child.getValue(), child.getKey().hashCode(), index, records, slots);
        }
        record[3] = size;
        return size;
    }
}
