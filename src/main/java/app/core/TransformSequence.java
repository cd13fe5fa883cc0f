package app.core;

import kotlin.jvm.functions.Function1;

/** {@link TransformingSequence} under the name the subtitle parser uses. */
public final class TransformSequence extends TransformingSequence {
    public TransformSequence(IteratorSource source, Function1 transformer) {
        super(source, transformer);
    }
}
