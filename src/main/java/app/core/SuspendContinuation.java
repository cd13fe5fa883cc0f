/*
 * Resumes the suspend function c of a SuspendFunctionHost: invokeSuspend stores the result, sets
 * the sign bit of label as the resumed flag and calls c again with this continuation.
 */
package app.core;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendFunctionHost owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendFunctionHost suspendFunctionHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendFunctionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, null, false, this);
    }
}
