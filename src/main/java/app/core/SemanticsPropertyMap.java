package app.core;

/**
 * The properties of a semantics configuration in the layout of androidx's ScatterMap: slot i of
 * keys and values belongs to byte (i % 8) of metadata word i / 8; a byte below 0x80 marks a
 * used slot, 0x80 an empty one, and 0xFF the end. Groups are scanned up to the word before last.
 */
public final class SemanticsPropertyMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    private int size;

    public SemanticsPropertyMap() {
        resize(7);
    }

    private void resize(int capacity) {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(metadata, EMPTY_GROUP);
        // The byte after the last slot ends the table.
        metadata[capacity >> 3] |= 0xFFL << ((capacity & 7) << 3);
        size = 0;
        if (oldKeys != null) {
            for (int i = 0; i < oldKeys.length; i++) {
                if (oldKeys[i] != null) {
                    put(oldKeys[i], oldValues[i]);
                }
            }
        }
    }

    private int control(int slot) {
        return (int) ((metadata[slot >> 3] >> ((slot & 7) << 3)) & 0xFF);
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int find(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (control(i) < 0x80 && keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    public boolean containsKey(Object key) {
        return find(key) >= 0;
    }

    public int getSize() {
        return size;
    }

    public void put(Object key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        for (int i = 0; i < keys.length; i++) {
            if (control(i) == 0x80) {
                keys[i] = key;
                values[i] = value;
                setControl(i, key.hashCode() & 0x7F);
                size++;
                return;
            }
        }
        resize(keys.length * 2 + 1);
        put(key, value);
    }
}
