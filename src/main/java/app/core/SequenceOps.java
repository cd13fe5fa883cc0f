package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kotlin sequence operations on {@link IteratorSource} sequences under the name ChannelSource calls. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** The elements of first, then those of second. */
    public static ConcatSequence plus(IteratorSource first, IteratorSource second) {
        return new ConcatSequence(first, second);
    }

    /** Each element through transform, null results dropped (Kotlin's mapNotNull). */
    public static IteratorSource map(IteratorSource source, Function1 transform) {
        return new FilteredSequence(new MappingSequence(source, transform), false, NullFilter.INSTANCE);
    }

    /** The elements without repeats, in first-seen order. */
    public static LazySequence distinct(IteratorSource source) {
        return new LazySequence(1, source, null);
    }

    public static List toList(IteratorSource source) {
        java.util.ArrayList list = new java.util.ArrayList();
        java.util.Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** The predicate "element is null". */
    static final class NullFilter implements Function1 {
        static final NullFilter INSTANCE = new NullFilter();

        @Override
        public Object invoke(Object element) {
            return element == null;
        }
    }
}
