package app.core;

import kotlin.jvm.functions.Function1;

/** {@link FilteringSequence} under the name ChannelSource and ShardWriter use. */
public class FilteredSequence extends FilteringSequence {
    public FilteredSequence(IteratorSource source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
