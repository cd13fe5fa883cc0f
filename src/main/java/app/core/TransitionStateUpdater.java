package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The producer of AnimatedVisibility's "may the content go" state: whenever the child transition
 * changes, the state becomes the answer of the current shouldDispose block once the exit has
 * finished (current and target both PostExit), else false.
 */
public final class TransitionStateUpdater implements Function2 {
    public final TextHandleConfig transition;
    /** Holds the latest shouldDispose block (a Function2 of current and target state). */
    public final MutableState shouldDisposeBlock;
    public final int kind;

    public TransitionStateUpdater(TextHandleConfig transition, MutableState shouldDisposeBlock, Object continuation, int kind) {
        this.transition = transition;
        this.shouldDisposeBlock = shouldDisposeBlock;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object producedState, Object continuation) {
        MutableState result = (MutableState) producedState;
        Runnable update = () -> {
            Object current = transition.getCurrentState();
            Object target = transition.getTargetState();
            boolean exitFinished = current == EnterExitState.PostExit && target == EnterExitState.PostExit;
            result.setValue(exitFinished ? ((Function2) shouldDisposeBlock.getValue()).invoke(current, target) : Boolean.FALSE);
        };
        update.run();
        transition.addListener(update);
        return Unit.INSTANCE;
    }
}
