package app.core;

/** Helpers over a slot table's group records (five ints a group). */
public final class SlotTableHelpers {
    private SlotTableHelpers() {
    }

    /** The index of group's first slot. */
    public static int slotAnchor(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
