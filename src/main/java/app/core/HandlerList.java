package app.core;

import java.util.Arrays;

/** A growable array (Compose's MutableVector): items holds the elements, size how many are used. */
public final class HandlerList {
    public Object[] items;
    public int size;

    public HandlerList(Object[] items) {
        this.items = items;
    }

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return item;
    }
}
