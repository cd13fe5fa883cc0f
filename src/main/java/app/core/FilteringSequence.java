/*
 * A lazy sequence keeping the source values whose predicate answer equals sendWhen. Each iterator
 * call starts a new pass over the source, with its own look-ahead; nothing is evaluated until
 * hasNext or next is called.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/** Kotlin's filter (sendWhen true) or filterNot (false) on a sequence, lazily. */
public class FilteringSequence implements IteratorSource {
    public final IteratorSource source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteringSequence(IteratorSource source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator inner = source.iterator();
        return new Iterator() {
            private Object nextItem;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Skips non-matching values; once ready is true, repeated hasNext calls consume
                // nothing more from inner.
                while (!ready && inner.hasNext()) {
                    Object item = inner.next();
                    if ((Boolean) predicate.invoke(item) == sendWhen) {
                        nextItem = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready lets the following hasNext fetch the next match; the predicate
                // runs once per source value.
                ready = false;
                Object item = nextItem;
                nextItem = null;
                return item;
            }
        };
    }
}
