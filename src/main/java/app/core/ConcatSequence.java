/*
 * Yields every element of first and then every element of second as one iterator. The sources are
 * only asked for their iterators when iterator() is called, and the returned iterator reads them
 * lazily, in that order.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The elements of one sequence followed by those of another (Kotlin's sequence plus). */
public final class ConcatSequence implements IteratorSource {
    public final IteratorSource first;
    public final IteratorSource second;

    public ConcatSequence(IteratorSource first, IteratorSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        // Both iterators are obtained up front, so each call to iterator() asks first and second
        // for a new iterator of their own.
        Iterator head = first.iterator();
        Iterator tail = second.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return head.hasNext() || tail.hasNext();
            }

            @Override
            public Object next() {
                // head is always drained before tail is touched, so an empty first sequence goes
                // straight to the second; NoSuchElementException comes only once both are
                // exhausted.
                if (head.hasNext()) {
                    return head.next();
                }
                if (tail.hasNext()) {
                    return tail.next();
                }
                throw new NoSuchElementException();
            }
        };
    }
}
