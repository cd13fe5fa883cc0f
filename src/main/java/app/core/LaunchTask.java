/*
 * Runs a suspending block as a coroutine body and passes its outcome to a CompletionLatch. invoke
 * makes a fresh copy bound to the scope and starts it. invokeSuspend calls block once; if block
 * suspends, it returns and is later resumed with the block's result, which then completes the
 * latch.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Kind 22: runs block with the scope and completes the latch with its value or its failure. */
public final class LaunchTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final CompletionLatch latch;
    private final Function2 block;
    private final int kind;
    private Object scope;
    private int label;

    public LaunchTask(CompletionLatch latch, Function2 block, Continuation<?> completion, int kind) {
        super(2, completion);
        this.latch = latch;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        LaunchTask task = new LaunchTask(latch, block, completion, kind);
        // invokeSuspend passes this stored scope to block as its receiver.
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchTask) create(scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        Object value;
        try {
            ResultKt.throwOnFailure(result);
            // Label 0 marks the first run; once it is 1, the result given on resume is the block's
            // value.
            if (label == 0) {
                label = 1;
                value = CoroutineBase.block(block).invoke(scope, this);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
            } else {
                value = result;
            }
        } catch (Throwable e) {
            // Either a throw from block or a failed result rethrown by throwOnFailure on resume
            // fails the latch instead of propagating.
            latch.completeExceptionally(e);
            return Unit.INSTANCE;
        }
        latch.complete(value);
        return Unit.INSTANCE;
    }
}
