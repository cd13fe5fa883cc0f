package app.core;

/**
 * Carries a SuspendingTask's state across suspensions; label records where processSuspend resumes.
 */
public final class SuspendContinuation2 extends BaseContinuation {

    public final SuspendingTask owner;
    public Object result;
    public int label;
    public ProgressHolder2 stateHolder;

    public SuspendContinuation2(SuspendingTask owner, BaseContinuation contextElement) {
        super(contextElement);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value is kept here for the owner to read after re-entry.
        this.result = object;
        // The sign bit marks the call as a resumption before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processSuspend(null, false, this);
    }
}
