package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The body of a fling (Compose's DefaultFlingBehavior.performFling): scrolls scope by the distance
 * the fling's decay covers and returns the velocity left over. Animations jump to their end, so
 * the whole distance is scrolled in one frame; a scroll that is not fully used stops the fling.
 */
public final class FlingResolveTask extends CoroutineBase implements Function2<Object, Object, Object> {
    public final float initialVelocity;
    public final SuspendingFlingAnimation owner;
    public final DecayCurve scope;

    public FlingResolveTask(float initialVelocity, SuspendingFlingAnimation owner, DecayCurve scope, Continuation<?> completion) {
        super(2, completion);
        this.initialVelocity = initialVelocity;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new FlingResolveTask(initialVelocity, owner, scope, completion);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((FlingResolveTask) create(receiver, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (Math.abs(initialVelocity) <= 1.0f) {
            return initialVelocity;
        }
        FloatHolder lastValue = new FloatHolder();
        FloatHolder velocityLeft = new FloatHolder();
        velocityLeft.value = initialVelocity;
        StateAction frameStep = new StateAction(lastValue, scope, velocityLeft, owner);
        float target = owner.animateFling.getTargetValue(0.0f, initialVelocity);
        DataEvent frame = new DataEvent(StateFactory.mutableStateOf(target), 0.0f);
        frame.owner = new DataEvent.Converter(vector -> 0.0f);
        frameStep.invoke(frame);
        return velocityLeft.value;
    }
}
