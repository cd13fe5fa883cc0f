package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A sequence of the source's values for which predicate answers sendWhen (Kotlin's
 * FilteringSequence: true keeps matches, false drops them).
 */
public final class FilterIterable implements IteratorSource {
    public final IteratorSource source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterIterable(IteratorSource source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterIterator(this);
    }
}
