package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Small functions of the UI code; kind picks one. 0: the node's attach step (nothing to do in the
 * stand-in). 1, 2: the start width of an expand and the end width of a shrink (0). 3, 4: the
 * start size of a vertical expand and the end size of a vertical shrink (full width, height 0,
 * packed IntSize). 5, 6: the visibility predicate of a Boolean transition (the value itself).
 */
public final class SharedLambdas implements Function1, Function2, ComposeModifier {
    public static final SharedLambdas APPLY_ATTACHED = new SharedLambdas(0);
    public static final SharedLambdas EXPAND_INITIAL_WIDTH = new SharedLambdas(1);
    public static final SharedLambdas SHRINK_TARGET_WIDTH = new SharedLambdas(2);
    public static final SharedLambdas EXPAND_INITIAL_HEIGHT = new SharedLambdas(3);
    public static final SharedLambdas SHRINK_TARGET_HEIGHT = new SharedLambdas(4);
    public static final SharedLambdas ROW_VISIBLE_PREDICATE = new SharedLambdas(5);
    public static final SharedLambdas COLUMN_VISIBLE_PREDICATE = new SharedLambdas(6);

    public final int kind;

    public SharedLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
            case 2:
                return 0;
            case 3:
            case 4: {
                long size = (Long) value;
                return IntSizeValue.pack((int) (size >> 32), 0);
            }
            case 5:
            case 6:
                return (Boolean) value;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object node, Object value) {
        return Unit.INSTANCE;
    }
}
