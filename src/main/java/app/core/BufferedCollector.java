/*
 * Wraps an upstream Collector so that collecting it runs through kotlinx's buffer and flowOn
 * operators. Capacity and overflow are applied by buffer, and context is applied by flowOn. fuse
 * does not change this instance; it returns a new collector over the same upstream with the new
 * settings.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow collected through a buffer of capacity values (kotlinx ChannelFlowOperatorImpl), in
 * context: -1 conflated, -2 and -3 the default buffer size.
 */
public final class BufferedCollector implements FusibleCollector {
    public final int capacity;
    public final WriteMode onBufferOverflow;
    public final CoroutineContext context;
    public final Collector upstream;

    public BufferedCollector(int capacity, WriteMode onBufferOverflow, CoroutineContext context, Collector upstream) {
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public Collector fuse(CoroutineContext context, int capacity, WriteMode onBufferOverflow) {
        // With plus, on a key clash the right side wins, so elements already in this collector's
        // context override same-key elements of the incoming one.
        return new BufferedCollector(capacity, onBufferOverflow, context.plus(this.context), upstream);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // buffer accepts only a capacity of zero or more, BUFFERED (-2) or CONFLATED (-1), so -3
        // is turned into -2 first; passed as-is it would be rejected with an
        // IllegalArgumentException.
        int size = capacity == -3 ? -2 : capacity;
        Flow buffered = FlowKt.buffer(upstream, size, onBufferOverflow.overflow);
        // flowOn is applied after buffer, so both the upstream and the buffer run in context while
        // the given collector runs in the caller's context.
        return FlowKt.flowOn(buffered, context).collect(collector, continuation);
    }
}
