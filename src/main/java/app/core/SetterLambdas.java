package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument functions of the UI code; kind picks one. 0-3 set a layout node's measure policy,
 * local map, key hash and modifier (the stand-in keeps the policy and the modifier); 4 tells
 * whether AnimatedVisibility content may go (current and target state both PostExit).
 */
public final class SetterLambdas implements Function2, ComposeSetter {
    public static final SetterLambdas SET_MEASURE_POLICY = new SetterLambdas(0);
    public static final SetterLambdas SET_LOCAL_MAP = new SetterLambdas(1);
    public static final SetterLambdas SET_COMPOSITE_KEY_HASH = new SetterLambdas(2);
    public static final SetterLambdas SET_MODIFIER = new SetterLambdas(3);
    public static final SetterLambdas DISPOSE_WHEN_EXITED = new SetterLambdas(4);

    public final int kind;

    public SetterLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                ((ComposeNode) first).policy = (MeasurePolicy) second;
                return Unit.INSTANCE;
            case 3:
                ((ComposeNode) first).modifier = (Modifier) second;
                return Unit.INSTANCE;
            case 4:
                return first == second && second == EnterExitState.PostExit;
            default:
                return Unit.INSTANCE;
        }
    }
}
