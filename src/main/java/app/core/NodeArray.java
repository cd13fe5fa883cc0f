/*
 * A growable array whose items and size are public, so callers loop over items[0..size)
 * themselves. add doubles the capacity when the array is full, and remove matches by identity and
 * shifts the later items left.
 */
package app.core;

import java.util.Arrays;

/** A growable array whose backing array (items) and size are read directly (Compose's MutableVector). */
public final class NodeArray {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            // Capacity doubles, so the 17th add grows the array from 16 to 32 slots.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }

    public boolean remove(Object item) {
        for (int i = 0; i < size; i++) {
            // Matches by ==, not equals, and removes only the first match.
            if (items[i] == item) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                // Clears the freed last slot so the array no longer holds the removed object.
                items[--size] = null;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        // Only the used slots need clearing, and the capacity is kept.
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
