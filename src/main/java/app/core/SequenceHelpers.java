package app.core;

/** Sequence helpers under the name the app's files call. */
public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    /** Kotlin's Sequence.asIterable(): iterates the sequence anew each time. */
    public static Iterable asIterable(IteratorSource sequence) {
        return sequence::iterator;
    }
}
