package app.core;

/** The 4-bit tag that a PackedCounterOwner's counter must still carry for a count-down to apply. */
public final class CounterTag {
    public final int tag;

    public CounterTag(int tag) {
        this.tag = tag;
    }
}
