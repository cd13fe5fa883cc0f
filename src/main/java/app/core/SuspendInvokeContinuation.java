/*
 * Continuation frame for FloatAnimator.animate. On resume it stores the value it was given in
 * result, marks label, and calls animate again with null, 0.0f and itself.
 */
package app.core;

public final class SuspendInvokeContinuation extends ContinuationFrame {
    public final FloatAnimator owner;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(FloatAnimator owner, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0.0f, this);
    }
}
