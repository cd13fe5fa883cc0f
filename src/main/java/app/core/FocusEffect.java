/*
 * A coroutine body that collects an interaction stream and keeps a boolean state true while some
 * focus is still open. The first run starts collection with a collector that adds each Focus to a
 * local list, removes the Focus that an Unfocus refers to, and writes whether the list is
 * non-empty. If collection suspends, the body returns the suspension marker, and a later resume
 * runs the second branch. create and invoke build a fresh instance for each start.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The effect behind Utils.rememberSwitchState (Compose's collectIsFocusedAsState): collects the
 * interactions and keeps state true while a Focus has not been matched by its Unfocus.
 */
public final class FocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InteractionStream interactions;
    public final MutableState state;
    public final int kind;
    /**
     * This is the resume point of the state machine: 0 before the first run, and 1 once collection
     * has started.
     */
    private int label;

    public FocusEffect(InteractionStream interactions, MutableState state, Continuation completion, int kind) {
        super(2, completion);
        this.interactions = interactions;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FocusEffect(interactions, state, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance is created for each invocation, so label always starts at 0.
        return ((FocusEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                List focused = new ArrayList();
                FlowCollector collector = (value, continuation) -> {
                    if (value instanceof InteractionStream.Focus) {
                        focused.add(value);
                    } else if (value instanceof InteractionStream.Unfocus) {
                        // The matching Focus is removed by equals. An Unfocus with no matching
                        // Focus leaves the list unchanged.
                        focused.remove(((InteractionStream.Unfocus) value).focus);
                    }
                    // The state is written after every interaction, including kinds that change
                    // nothing. For example, Focus A, Focus B, Unfocus A leaves [B], which is true;
                    // a following Unfocus B gives false.
                    state.setValue(!focused.isEmpty());
                    return Unit.INSTANCE;
                };
                // The label is set before collect, so a resumption after suspension enters case 1
                // and does not restart collection.
                label = 1;
                if (interactions.interactions.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure that ended collection is rethrown here.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
