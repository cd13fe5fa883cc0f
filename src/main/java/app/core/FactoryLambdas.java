package app.core;

import kotlin.jvm.functions.Function0;

/** No-argument functions of the UI code; kind picks one: 0 makes a layout node, 1 answers true. */
public final class FactoryLambdas implements Function0, NodeFactory {
    public static final FactoryLambdas CONSTRUCTOR = new FactoryLambdas(0);
    /** An isEnabled predicate that is always on. */
    public static final FactoryLambdas DEFAULT_PREDICATE = new FactoryLambdas(1);

    public final int kind;

    public FactoryLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new ComposeNode() : Boolean.TRUE;
    }
}
