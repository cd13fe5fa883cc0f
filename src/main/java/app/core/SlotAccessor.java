package app.core;

/**
 * Interface exposing counts, indexed value and long reads, a reset and a three-argument entry
 * shift over slot-indexed storage.
 */
public interface SlotAccessor {
    int getCapacity();

    int getFreeSlot();

    int getIndex();

    Object getKey();

    long getLongAt(int i);

    int getSize();

    Object getValueAt(int i);

    int getUsedCount();

    boolean isEmpty();

    void reset();

    void shiftEntries(int i, int j, int k);
}
