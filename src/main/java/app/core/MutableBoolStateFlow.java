/*
 * Wraps a kotlinx MutableStateFlow created from the initial value and passes each flow operation
 * straight to it. The added emit(expected, value) and update(expected, value) do either an
 * unconditional write or a compare-and-set, so a caller holding the last value it saw can write
 * only if nothing has changed since.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state flow holder (kotlinx MutableStateFlow) with the app's emit(expected, value) update. */
public final class MutableBoolStateFlow implements MutableStateFlow<Object> {
    private final MutableStateFlow<Object> state;

    public MutableBoolStateFlow(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    /** Sets value; with a non-null expected, only while the current value equals expected. */
    public boolean emit(Object expected, boolean value) {
        // A null expected means no check: the value is written and the call reports success. As a
        // result, a flow whose current value is null cannot be updated conditionally through this
        // method.
        if (expected == null) {
            state.setValue(value);
            return true;
        }
        // compareAndSet compares by equals on the boxed values. For example, with expected
        // Boolean.FALSE and a current value of false, it writes value and returns true; with a
        // current value of true, it returns false and leaves the value unchanged.
        return state.compareAndSet(expected, value);
    }

    /** The same update as {@link #emit(Object, boolean)}, under the name other callers use. */
    public boolean update(Object expected, boolean value) {
        return emit(expected, value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
    }

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    /**
     * This is the suspending flow emit, told apart from emit(Object, boolean) by its second
     * parameter type; it is forwarded unchanged.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }
}
