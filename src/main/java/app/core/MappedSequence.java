package app.core;

import kotlin.jvm.functions.Function1;

/** {@link TransformingSequence} under the name ShardWriter uses. */
public class MappedSequence extends TransformingSequence {
    public MappedSequence(IteratorSource source, Function1 transformer) {
        super(source, transformer);
    }
}
