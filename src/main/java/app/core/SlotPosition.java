package app.core;

/** Where a value was found in a slot table: its group and, for a slot, its index in the group (null for the group's node). */
public final class SlotPosition {
    public final int group;
    public final Integer slot;

    public SlotPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
