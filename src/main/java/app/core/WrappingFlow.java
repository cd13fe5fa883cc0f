/*
 * Flow wrapper that collects upstream through a DistinctCollector, which receives this wrapper, a
 * previous-value slot and the downstream collector. It returns the suspension marker when upstream
 * suspends, and Unit otherwise.
 */
package app.core;

public final class WrappingFlow implements Collector {
    public final Collector upstream;

    public WrappingFlow(Collector upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(StreamCollector flowCollector, SuspendContinuation continuation) {
        // Shared slot for the previous value, initialised with the null marker
        ValueHolder previous = new ValueHolder();
        previous.value = Utils.NULL_MARKER;
        // A fresh slot is made on each collect call, so separate collections never share a
        // last-seen value.
        DistinctCollector eq = new DistinctCollector(this, previous, flowCollector);
        Object collect = this.upstream.collect(eq, continuation);
        if (collect == SuspendState.COROUTINE_SUSPENDED) {
            return collect;
        }
        return UnitValue.INSTANCE;
    }
}
