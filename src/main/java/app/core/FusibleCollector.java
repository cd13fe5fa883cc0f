package app.core;

import kotlin.coroutines.CoroutineContext;

/** A flow that can take a context and buffer itself instead of being wrapped (kotlinx FusibleFlow). */
public interface FusibleCollector extends Collector {
    Collector fuse(CoroutineContext context, int capacity, WriteMode onBufferOverflow);
}
