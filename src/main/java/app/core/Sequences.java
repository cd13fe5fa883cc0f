package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin sequence helpers. */
public final class Sequences {
    private Sequences() {
    }

    public static Sequence asSequence(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    /** Kotlin's joinToString(separator) on a sequence. */
    public static String joinToString(IteratorSource sequence, CharSequence separator) {
        StringBuilder builder = new StringBuilder();
        java.util.Iterator iterator = sequence.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(iterator.next());
            first = false;
        }
        return builder.toString();
    }

    /** Kotlin's toSet on a sequence: its elements as an insertion-ordered set. */
    public static java.util.Set toSet(IteratorSource sequence) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        java.util.Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            set.add(iterator.next());
        }
        return set;
    }

    /** The elements of the sequence as a new list. */
    public static List toList(IteratorSource sequence) {
        return SequenceOps.toList(sequence);
    }

    /** The elements of the sequence that match predicate, lazily (Kotlin's filter). */
    public static FilteringSequence filter(IteratorSource sequence, kotlin.jvm.functions.Function1 predicate) {
        return new FilteringSequence(sequence, true, predicate);
    }

    /** The elements of the sequence without repeats, lazily (Kotlin's distinct). */
    public static IteratorSource distinct(IteratorSource sequence) {
        return SequenceOps.distinct(sequence);
    }

    /** The sequence's values mapped by transform, leaving out null results (Kotlin's mapNotNull). */
    public static IteratorSource transform(IteratorSource sequence, kotlin.jvm.functions.Function1 transform) {
        return () -> {
            Iterator source = sequence.iterator();
            return new Iterator() {
                private Object next;
                private boolean ready;

                @Override
                public boolean hasNext() {
                    while (!ready && source.hasNext()) {
                        next = transform.invoke(source.next());
                        ready = next != null;
                    }
                    return ready;
                }

                @Override
                public Object next() {
                    if (!hasNext()) {
                        throw new java.util.NoSuchElementException();
                    }
                    ready = false;
                    return next;
                }
            };
        };
    }
}
