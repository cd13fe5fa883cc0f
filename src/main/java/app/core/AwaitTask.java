/*
 * A two-argument coroutine body that suspends on a latch. invoke builds a fresh copy bound to the
 * given continuation and starts it with Unit, and invokeSuspend then runs as a two-step state
 * machine keyed by label.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 13: waits for the latch and returns its value. */
public final class AwaitTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final CompletionLatch latch;
    private final int kind;
    private int label;

    public AwaitTask(CompletionLatch latch, Continuation<?> completion, int kind) {
        super(2, completion);
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new AwaitTask(latch, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((AwaitTask) create(scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // On the first call, label becomes 1 before awaiting, so the resumed call skips the wait
        // and returns the latch's value after throwOnFailure checks it.
        if (label == 0) {
            label = 1;
            return latch.await(this);
        }
        return result;
    }
}
