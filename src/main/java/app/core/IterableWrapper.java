package app.core;

import java.util.Iterator;

public final class IterableWrapper implements IteratorSource {
    public final Object source;
    public final int kind;

    public IterableWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects how the source object is iterated
    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        // 0 takes an Object[], 1 an Iterable, 2 iterates through this wrapper, 3 returns the
        // stored Iterator itself so repeat calls share one cursor, 4 takes the lines of a text,
        // and any other value takes the chars of a CharSequence.
        switch (kind) {
            case 0: {
                Object[] source2 = (Object[]) source;
                return new ArrayIterator(source2);
            }
            case 1: {
                return ((Iterable)source).iterator();
            }
            case 2: {
                return new WrapperIterator(this);
            }
            case 3: {
                return (Iterator)source;
            }
            case 4: {
                // The lines of a text (Kotlin's lineSequence()).
                return new LineIterator(source.toString());
            }
            default: {
                return new CharSequenceIterator((CharSequence)source);
            }
        }
    }
}
