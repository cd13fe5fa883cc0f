package app.core;

/** The node factory and setters of inlined layouts (Compose's ComposeUiNode companion). */
public final class NodeCallbacks {
    public static final Object nodeFactory = "nodeFactory";
    public static final Object setMeasurePolicy = "setMeasurePolicy";
    public static final Object setLocalMap = "setLocalMap";
    public static final Object setCompositeKeyHash = "setCompositeKeyHash";
    public static final Object applyUpdate = "applyUpdate";
    public static final Object setModifier = "setModifier";

    private NodeCallbacks() {
    }
}
