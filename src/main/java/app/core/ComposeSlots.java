package app.core;

/** The node factory and node setters that inlined layouts pass to the composer. */
public final class ComposeSlots {
    public static final FactoryLambdas CONSTRUCTOR = FactoryLambdas.CONSTRUCTOR;
    public static final SetterLambdas SET_MEASURE_POLICY = SetterLambdas.SET_MEASURE_POLICY;
    public static final SetterLambdas SET_LOCAL_MAP = SetterLambdas.SET_LOCAL_MAP;
    public static final SetterLambdas SET_COMPOSITE_KEY_HASH = SetterLambdas.SET_COMPOSITE_KEY_HASH;
    public static final SetterLambdas SET_MODIFIER = SetterLambdas.SET_MODIFIER;
    public static final SharedLambdas APPLY_ATTACHED = SharedLambdas.APPLY_ATTACHED;

    private ComposeSlots() {
    }
}
