/*
 * A MutableSharedFlow that keeps its replay count, total capacity and overflow mode in public
 * fields and hands every operation to a kotlinx MutableSharedFlow built in the constructor.
 * Emitting, collecting, the replay cache and the subscription count all come from that inner flow,
 * so this class holds no flow state of its own.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A mutable shared flow (kotlinx SharedFlowImpl) of replay values and a buffer of bufferCapacity
 * values in all (replay included), over kotlinx's own implementation.
 */
public final class FlowAlt implements MutableSharedFlow, Collector {
    public final int replay;
    public final int bufferCapacity;
    public final WriteMode onBufferOverflow;
    private final MutableSharedFlow flow;

    public FlowAlt(int replay, int bufferCapacity, WriteMode onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        // kotlinx counts extra buffer capacity on top of replay, so replay is subtracted from the
        // total. For example, replay 1 and bufferCapacity 4 pass 3. A total below replay gives a
        // negative count, which kotlinx rejects with IllegalArgumentException.
        this.flow = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow.overflow);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        // This does not suspend. It returns false when the value cannot be taken without
        // suspending, under the inner flow's overflow mode.
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
