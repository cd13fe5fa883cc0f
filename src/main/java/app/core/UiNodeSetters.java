package app.core;

/** The layout node's factory and setters under the names the screen text slots use (ComposeSlots' values). */
public final class UiNodeSetters {
    public static final NodeFactory nodeConstructor = ComposeSlots.CONSTRUCTOR;
    public static final SetterLambdas setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
    public static final SetterLambdas setLocals = ComposeSlots.SET_LOCAL_MAP;
    public static final SetterLambdas setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
    public static final SharedLambdas applyKeyHash = ComposeSlots.APPLY_ATTACHED;
    public static final SetterLambdas setModifier = ComposeSlots.SET_MODIFIER;

    private UiNodeSetters() {
    }
}
