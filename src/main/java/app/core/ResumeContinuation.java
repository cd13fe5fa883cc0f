/*
 * Continuation for a suspended wait: when resumed it records the result and re-enters the await
 * routine with itself, reporting suspension to its caller.
 */
package app.core;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the other bits, so the state held in the low bits
        // survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        Delay.awaitSuspend(this);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }

    public ResumeContinuation(Continuation2 completion) {
        super(completion);
    }
}
