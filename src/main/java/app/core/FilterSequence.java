package app.core;

import kotlin.jvm.functions.Function1;

/** {@link FilteringSequence} under the name the subtitle parser uses. */
public final class FilterSequence extends FilteringSequence {
    public FilterSequence(IteratorSource source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
