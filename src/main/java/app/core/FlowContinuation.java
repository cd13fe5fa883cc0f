/*
 * Holds the resumption state of a suspended collect on flow: on resume it records the result, sets
 * the top bit of resumeState and calls flow.collect again with itself.
 */
package app.core;

public final class FlowContinuation extends ContinuationImpl {
    public final AudioDeviceManager flow;
    public Dispatcher dispatcher;
    public AudioDeviceManager callback;

    public FlowContinuation(AudioDeviceManager flow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.resumeState |= 0x80000000;
        return this.flow.collect(this);
    }

    public Object resultValue;
    public int resumeState;
}
