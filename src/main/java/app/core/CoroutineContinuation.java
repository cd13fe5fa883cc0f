/*
 * Continuation that stores the locals of SuspendingProcessor.process across suspensions and
 * resumes it with null arguments and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Object savedValue;
    public SourceHandle savedSource;
    public int savedIndex;
    public int savedLength;
    public Object resumeValue;
    public int resumeLabel;
    public final SuspendingProcessor owner;

    public CoroutineContinuation(SuspendingProcessor processor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sets the sign bit on the label, the Kotlin convention for a resumed call, before process
        // is re-entered.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
