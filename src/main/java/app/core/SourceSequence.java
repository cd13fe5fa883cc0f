package app.core;

import java.util.Iterator;

/** A sequence over a source object: kind 1 an Iterable, 4 the lines of a text (as {@link IterableWrapper}). */
public final class SourceSequence implements IteratorSource {
    public final Object source;
    public final int kind;

    public SourceSequence(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 4) {
            return new LineIterator(source.toString());
        }
        return new IterableWrapper(source, kind).iterator();
    }
}
