package app.core;

import java.util.Iterator;

/** An Iterable seen as a sequence (Kotlin's asSequence). */
public final class IterableSequence implements IteratorSource {
    public final Iterable elements;

    public IterableSequence(Iterable elements) {
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }
}
