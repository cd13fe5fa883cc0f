/*
 * A live Set view over an ItemSet. size, contains, add and remove pass straight to the backing
 * set, so changes through the view change that set. Iteration walks the set's elements array in
 * slot order and yields only slots whose metadata marks them full.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** A java.util.Set view over an {@link ItemSet} (ScatterSet.asSet()). */
public final class ItemSetWrapper extends AbstractSet<Object> {
    public final ItemSet set;

    public ItemSetWrapper(ItemSet set) {
        this.set = set;
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean contains(Object o) {
        return set.contains(o);
    }

    @Override
    public boolean add(Object o) {
        return set.add(o);
    }

    @Override
    public boolean remove(Object o) {
        return set.remove(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            // next always points at the next full slot, or at elements.length once none remain.
            int next = advance(0);
            int last = -1;

            int advance(int from) {
                while (from < set.elements.length && !ItemSet.isFull(set.metadata, from)) {
                    from++;
                }
                return from;
            }

            @Override
            public boolean hasNext() {
                return next < set.elements.length;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                last = next;
                // With full slots 2 and 5 in an array of 8, next moves 2, then 5, then 8, where
                // hasNext turns false.
                next = advance(next + 1);
                return set.elements[last];
            }
        };
    }
}
