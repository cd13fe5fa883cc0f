/*
 * Adapts a FlowAlt to the BufferedFlow and Collector types. collect passes straight through to the
 * wrapped flow, and buffer wraps this adapter with Utils.asFlowWithBuffer using the given context,
 * capacity and overflow policy. The delegate is fixed at construction, and no other state is kept.
 */
package app.core;

public final class FlowDelegate implements BufferedFlow, Collector, FlowMarker {
    public final FlowAlt delegate;

    public FlowDelegate(FlowAlt delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Collector buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return Utils.asFlowWithBuffer(this, context, capacity, onBufferOverflow);
    }

    /**
     * Returns whatever delegate.collect returns, including COROUTINE_SUSPENDED when it
     * suspends.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        return delegate.collect(collector, continuation);
    }
}
