package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The body of a bring-into-view request of a ScopedLayoutNode (run in a coroutine scope): works
 * out the child's rectangle in the node's coordinates (localRect) and hands it to the scrolling
 * parent. The UI stand-in's views scroll themselves to a focused child, so no parent takes it here
 * and the request ends once the rectangle is known.
 */
public final class LayoutTask extends CoroutineBase implements Function2<Object, Object, Object> {
    public final ScopedLayoutNode node;
    public final PlaybackSession coordinates;
    public final MeasureBlock measure;
    public final Function0 localRect;
    /** The child's rectangle in the node's coordinates, once worked out (null when it has none). */
    public Event rect;

    public LayoutTask(ScopedLayoutNode node, PlaybackSession coordinates, MeasureBlock measure, Function0 localRect,
            Continuation<?> completion) {
        super(2, completion);
        this.node = node;
        this.coordinates = coordinates;
        this.measure = measure;
        this.localRect = localRect;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new LayoutTask(node, coordinates, measure, localRect, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LayoutTask) create(scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        rect = (Event) localRect.invoke();
        return Unit.INSTANCE;
    }
}
