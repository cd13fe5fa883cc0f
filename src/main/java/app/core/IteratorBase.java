package app.core;

import java.util.ListIterator;

/** The base of read-only list iterators (Guava's UnmodifiableListIterator); kind tells the subclass. */
public abstract class IteratorBase extends UnmodifiableIterator implements ListIterator {
    public final int kind;

    protected IteratorBase(int kind) {
        this.kind = kind;
    }
}
