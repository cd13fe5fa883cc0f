package app.core;

/**
 * Holds a packed counter whose bits from 27 up carry a 4-bit tag and whose low bits carry a count
 * (SwitchTask's kind 1 releases a handle and then counts one down while the tag still matches).
 */
public final class PackedCounterOwner {
    public final Counter counter;

    public PackedCounterOwner(Counter counter) {
        this.counter = counter;
    }
}
