/*
 * Wraps an ArrayList and copies its length into the public size field after every change, so loops
 * can read size directly. contains and remove compare with equals, so boxed ids such as pointer
 * numbers are found by value.
 */
package app.core;

import java.util.ArrayList;

/** A growable list with a public size field (a plain object list). */
public final class NodeList {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Each mutating method resets this to items.size().
     */
    public int size;

    public void add(Object item) {
        items.add(item);
        size = items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public Object removeAt(int index) {
        Object item = items.remove(index);
        size = items.size();
        return item;
    }

    public boolean remove(Object item) {
        // Removes the first equal element, so a long argument such as 7L, boxed to Long, removes
        // the stored 7L.
        boolean removed = items.remove(item);
        size = items.size();
        return removed;
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public void clear() {
        items.clear();
        size = 0;
    }
}
