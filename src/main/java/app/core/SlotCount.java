package app.core;

/** A number of slots deferred for a group. */
public final class SlotCount {
    public int count;

    public SlotCount(int count) {
        this.count = count;
    }
}
