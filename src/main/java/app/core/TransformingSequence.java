/*
 * Produces a lazy view of a source sequence in which each element goes through transformer only
 * when next is called. Nothing is cached, so each iteration applies it again.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Kotlin's map on a sequence: each element of source through transformer, lazily. */
public class TransformingSequence implements IteratorSource {
    public final IteratorSource source;
    public final Function1 transformer;

    public TransformingSequence(IteratorSource source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        // Each call gets a fresh inner iterator, so the sequence can be iterated again if source
        // allows it.
        Iterator inner = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                // No element is skipped, so hasNext just delegates. Anything transformer throws
                // propagates from next.
                return transformer.invoke(inner.next());
            }
        };
    }
}
