/*
 * Wraps a MutableBoolStateFlow so it can act as a value flow and collector; getValue and collect
 * forward to the wrapped flow.
 */
package app.core;

public final class StateFlowDelegate implements ValueFlow, Collector, FusibleStream {
    public final MutableBoolStateFlow delegate;

    public StateFlowDelegate(MutableBoolStateFlow mutableBoolStateFlow) {
        this.delegate = mutableBoolStateFlow;
    }

    @Override
    public final Collector buffer(FlowContext flowContext, int capacity, OverflowPolicy overflowPolicy) {
        // Returns this when capacity is 0, 1 or -2 with DROP_OLDEST; capacity 1 keeps this, while
        // capacity 2 is wrapped through Utils.asFlowWithBuffer.
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflowPolicy == OverflowPolicy.DROP_OLDEST ? this : Utils.asFlowWithBuffer(this, flowContext, capacity, overflowPolicy);
    }

    @Override
    public final Object collect(EmissionCollector collector, Continuation2 continuation2) {
        this.delegate.collect(collector, continuation2);
        // Reports COROUTINE_SUSPENDED whatever the delegate's collect returned.
        return SuspendMarkers.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
