package app.core;

/** The node factory and node setters that inlined layouts pass to the composer. */
public final class ComposeSlots {
    public static final FactoryLambdas CONSTRUCTOR = FactoryLambdas.CONSTRUCTOR;
    public static final SetterLambdas SET_MEASURE_POLICY = SetterLambdas.SET_MEASURE_POLICY;
    public static final SetterLambdas SET_LOCAL_MAP = SetterLambdas.SET_LOCAL_MAP;
    public static final SetterLambdas SET_COMPOSITE_KEY_HASH = SetterLambdas.SET_COMPOSITE_KEY_HASH;
    public static final SetterLambdas SET_MODIFIER = SetterLambdas.SET_MODIFIER;
    public static final SharedLambdas APPLY_ATTACHED = SharedLambdas.APPLY_ATTACHED;

    /** The same factory and setters under the names the review prompt reads. */
    public static final FactoryLambdas nodeFactory = CONSTRUCTOR;
    public static final SetterLambdas measurePolicySetter = SET_MEASURE_POLICY;
    public static final SetterLambdas localsSetter = SET_LOCAL_MAP;
    public static final SetterLambdas keyHashSetter = SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas keyHashApplier = APPLY_ATTACHED;
    public static final SetterLambdas modifierSetter = SET_MODIFIER;
    /** The same setters under the names the walkthrough reads. */
    public static final SetterLambdas SET_DENSITY = SET_LOCAL_MAP;
    public static final SetterLambdas SET_LAYOUT_DIRECTION = SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas MODIFIER_SLOT = APPLY_ATTACHED;
    /** The same setters under the names the home-customisation header reads. */
    public static final SetterLambdas SET_POLICY = SET_MEASURE_POLICY;
    public static final SetterLambdas SET_SCOPE = SET_LOCAL_MAP;
    public static final SetterLambdas SET_KEY_HASH = SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas KEY_APPLIER = APPLY_ATTACHED;
    /** The same setters under the names the player host reads. */
    public static final SetterLambdas SET_LOCAL_SCOPE = SET_LOCAL_MAP;
    public static final SetterLambdas SET_KEY = SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas SET_RESOLVED = APPLY_ATTACHED;
    /** The same factory and setters under the names the daily reward paywall reads. */
    public static final FactoryLambdas constructor = CONSTRUCTOR;
    public static final SetterLambdas setPolicy = SET_MEASURE_POLICY;
    public static final SetterLambdas setLocals = SET_LOCAL_MAP;
    public static final SetterLambdas setKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas keyHashBlock = APPLY_ATTACHED;
    public static final SetterLambdas setModifier = SET_MODIFIER;

    private ComposeSlots() {
    }
}
