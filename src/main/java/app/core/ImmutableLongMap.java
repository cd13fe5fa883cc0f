/*
 * Keeps a map from long keys to values in two parallel arrays, sorted by key, with size counting
 * the used slots. indexOfKey looks a key up by binary search. withValue never changes this
 * instance; it builds a new map that drops null-valued entries and places the new key in sorted
 * order.
 */
package app.core;

public final class ImmutableLongMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ImmutableLongMap(final int size, final long[] keys, final Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent.
    public final int indexOfKey(final long key) {
        // A single entry is handled directly. An equal key gives 0, a smaller stored key gives -2
        // (insert after it), and a larger one leaves -1 (insert before it).
        int result = -1;
        int high = this.size - 1;
        if (high != -1) {
            final long[] keyArray = this.keys;
            if (high == 0) {
                final long k = keyArray[0];
                if (k == key) {
                    result = 0;
                } else if (k < key) {
                    result = -2;
                }
                return result;
            }
            result = 0;
            while (true) {
                if (result > high) {
                    // Encodes the insertion point p as -(p+1). For keys [10,20,30] and key 25, the
                    // search ends with low 2 above high 1 and returns -3.
                    result = -(result + 1);
                    break;
                }
                int mid = result + high;
                // The unsigned shift halves the sum without turning it negative.
                mid >>>= 1;
                final long diff = keyArray[mid] - key;
                if (diff < 0) {
                    result = mid + 1;
                } else {
                    if (diff <= 0) {
                        result = mid;
                        break;
                    }
                    high = mid - 1;
                }
            }
        }
        return result;
    }

    // Returns a copy holding only the non-null entries plus the new key, kept in key order.
    public final ImmutableLongMap withValue(final long key, final Object value) {
        final Object[] valueArray = this.values;
        final int length = values.length;
        int index = 0;
        int dstSize = 0;
        // Counts the non-null values across the whole values array, not just the first size slots.
        while (index < length) {
            if (valueArray[index] != null) {
                dstSize++;
            }
            index++;
        }
        // The extra slot is for the new key. A result of 1 means there were no live entries, so
        // the new pair is the only content.
        dstSize++;
        final long[] newKeys = new long[dstSize];
        final Object[] newValues = new Object[dstSize];
        if (dstSize <= 1) {
            newKeys[0] = key;
            newValues[0] = value;
        } else {
            int firstUnused = 0;
            int source = 0;
            while (firstUnused < dstSize) {
                // index is reused to hold size, so the check after the loop can tell whether every
                // source entry came before the new key.
                index = this.size;
                if (source >= index) {
                    break;
                }
                long[] keyArray = this.keys;
                long k = keyArray[source];
                Object current = valueArray[source];
                // For keys [10,20,30], values [a,null,c] and key 25: 10 is copied, 20 is skipped
                // because its value is null, and 25 goes in before 30.
                if (k > key) {
                    newKeys[firstUnused] = key;
                    newValues[firstUnused] = value;
                    firstUnused++;
                    break;
                }
                if (current != null) {
                    newKeys[firstUnused] = k;
                    newValues[firstUnused] = current;
                    firstUnused++;
                }
                source++;
            }
            // If every stored key was at most the new key, the pair goes in the last slot. For
            // example, adding 40 to the map above yields [10,30,40].
            if (source == index) {
                newKeys[dstSize - 1] = key;
                newValues[dstSize - 1] = value;
            } else {
                // Copies the remaining live entries after the inserted pair, until the new arrays
                // are full.
                while (firstUnused < dstSize) {
                    long[] remainingKeys = this.keys;
                    long k2 = remainingKeys[source];
                    Object remaining = valueArray[source];
                    if (remaining != null) {
                        newKeys[firstUnused] = k2;
                        newValues[firstUnused] = remaining;
                        firstUnused++;
                    }
                    source++;
                }
            }
        }
        return new ImmutableLongMap(dstSize, newKeys, newValues);
    }
}
