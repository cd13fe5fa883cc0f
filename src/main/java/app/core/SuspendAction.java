/*
 * A two-argument suspend lambda that resolves a channel through a StreamResolver. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs invokeSuspend on it with
 * Unit; that rethrows a failed result and otherwise returns resolve's value. All kinds behave the
 * same.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambda implements Function2 {
    public final int kind;
    public final StreamResolver viewModel;
    public final Channel state;

    public SuspendAction(StreamResolver liveTvViewModel, Channel channel, Continuation2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = liveTvViewModel;
        this.state = channel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // The scope argument is cast but not stored; only the continuation reaches the
                // copy.
                return ((SuspendAction) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendAction) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendAction) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                return new SuspendAction(this.viewModel, this.state, completion, 0);
            case 1:
                return new SuspendAction(this.viewModel, this.state, completion, 1);
            // Any kind other than 0 and 1 becomes kind 2 in the copy; for example, a kind 5 lambda
            // yields a kind 2 copy with the same effect.
            default:
                return new SuspendAction(this.viewModel, this.state, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultKt2.throwOnFailure(result);
                return this.viewModel.resolve(this.state);
            case 1:
                ResultKt2.throwOnFailure(result);
                return this.viewModel.resolve(this.state);
            default:
                ResultKt2.throwOnFailure(result);
                return this.viewModel.resolve(this.state);
        }
    }
}
