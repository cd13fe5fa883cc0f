/*
 * Runs one text context-menu action on a FieldSelectionState as a suspend block: each call builds
 * a fresh instance with the same state and kind and runs its body once, with no suspension point.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A text context-menu action run as a coroutine: kind 1 cuts, 2 copies, 3 pastes. */
public final class ActionSource extends CoroutineBase implements Function2<Object, Object, Object> {
    public final FieldSelectionState state;
    public final int kind;

    public ActionSource(FieldSelectionState state, Continuation<?> completion, int kind) {
        super(2, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new ActionSource(state, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((ActionSource) create(receiver, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no clipboard action runs then.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 1:
                state.cut();
                break;
            case 2:
                state.copy(true);
                break;
            // Every kind other than 1 and 2 pastes, not only kind 3.
            default:
                state.paste();
                break;
        }
        return Unit.INSTANCE;
    }
}
