/*
 * Suspension frame for FlowEmitter.emit. On resume it keeps the result, marks the label and calls
 * emit again with itself as the continuation, so emit can continue from the saved step.
 */
package app.core;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowEmitter collector;

    public Object result;
    public int label;

    public EmitContinuation(FlowEmitter collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
