package app.core;

import kotlin.jvm.functions.Function1;

/** {@link TransformingSequence} under the name ChannelSource and HlsPlaylists use. */
public class MappingSequence extends TransformingSequence {
    public MappingSequence(IteratorSource source, Function1 transformer) {
        super(source, transformer);
    }
}
