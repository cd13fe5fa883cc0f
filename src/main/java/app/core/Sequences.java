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
}
