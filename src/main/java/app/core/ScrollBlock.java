package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 5: scrolls by the offset's component along the logic's axis and adds the consumed part
 * to consumed (the animation to the target jumps to its end in the UI stand-in).
 */
public final class ScrollBlock extends CoroutineBase implements Function2<Object, Object, Object> {
    private final ScrollLogic logic;
    private final long offset;
    private final FloatHolder consumed;
    private final int kind;

    public ScrollBlock(ScrollLogic logic, long offset, FloatHolder consumed, Continuation<?> completion, int kind) {
        super(2, completion);
        this.logic = logic;
        this.offset = offset;
        this.consumed = consumed;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new ScrollBlock(logic, offset, consumed, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ScrollBlock) create(scope, CoroutineBase.adapt((Continuation<?>) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        consumed.value += logic.scrollBy(logic.deltaOf(offset));
        return Unit.INSTANCE;
    }
}
