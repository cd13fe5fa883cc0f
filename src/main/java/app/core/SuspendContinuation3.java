/*
 * Continuation that carries the suspended state of DiscoverOverlay.resume and re-enters it with
 * itself.
 */
package app.core;

public final class SuspendContinuation3 extends ContinuationImpl {
    public MutableState owner;
    public Object result;
    public int label;

    public SuspendContinuation3(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a re-entry, and the null arguments leave
        // all state to this object.
        this.label |= Integer.MIN_VALUE;
        return DiscoverOverlay.resume(null, null, null, null, null, this);
    }
}
