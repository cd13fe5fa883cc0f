package app.core;

public final class FlowDelegate implements BufferedFlow, Collector, FlowMarker {
    public final FlowAlt delegate;

    public FlowDelegate(FlowAlt delegate) {
        this.delegate = delegate;
    }

    /**
     * Buffering wraps this flow itself, not the delegate.
     */
    @Override
    public final Collector buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return Utils.asFlowWithBuffer(this, context, capacity, onBufferOverflow);
    }

    /**
     * Returns COROUTINE_SUSPENDED after every call. Whatever delegate.collect returns is
     * discarded.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        delegate.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
