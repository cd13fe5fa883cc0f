/*
 * Wraps an IteratorSource so each value read through iterator() first passes through transform;
 * each iterator() call asks the source for a fresh iterator.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** A sequence whose values are the source's values passed through transform (Kotlin's map). */
public final class MappedIterable implements IteratorSource {
    public final IteratorSource source;
    public final Function1 transform;

    public MappedIterable(IteratorSource source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                // Transform runs lazily, once per next() call, on the value the source iterator
                // gives.
                return transform.invoke(it.next());
            }
        };
    }
}
