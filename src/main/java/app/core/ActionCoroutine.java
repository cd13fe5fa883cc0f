/*
 * Coroutine body that either starts or stops the captured DensityDelegate, chosen by its tag, and
 * then completes with Unit. invoke builds a fresh copy through create and runs it at once, so each
 * call starts from a clean state.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ActionCoroutine extends SuspendLambda implements Function2 {
    public final int tag;
    public final DensityDelegate target;

    public ActionCoroutine(DensityDelegate target, Continuation2 continuation, int index) {
        super(2, continuation);
        this.tag = index;
        this.target = target;
    }

    @Override
    public Continuation2 create(Object o, Continuation2 continuation) {
        // Tags 0 to 6 are copied unchanged. Any other tag collapses to 7, which invokeSuspend
        // handles like every tag other than 0, 3 and 6, by calling stop.
        switch (this.tag) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return new ActionCoroutine(this.target, continuation, this.tag);
            default:
                return new ActionCoroutine(this.target, continuation, 7);
        }
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return ((ActionCoroutine) create((CoroutineScope2) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        DensityDelegate target = this.target;
        ResultKt2.throwOnFailure(obj);
        switch (this.tag) {
            case 0:
            case 3:
            case 6:
                target.start();
                break;
            default:
                target.stop();
                break;
        }
        return unit;
    }
}
