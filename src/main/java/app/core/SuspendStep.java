/*
 * A suspension frame for a collect call. Each resume stores the incoming result, sets the top bit
 * of label, and calls flow.collect again with this same frame.
 */
package app.core;

public final class SuspendStep extends SuspendFrame {
    public final FlowSource flow;
    public Object result;
    public int label;
    public ContinuationHandle collector;
    public FlowSource stateFlow;

    public SuspendStep(FlowSource flowSource, SuspendFrame suspendFrame) {
        super(suspendFrame);
        this.flow = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so the lower bits of label are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(this);
    }
}
