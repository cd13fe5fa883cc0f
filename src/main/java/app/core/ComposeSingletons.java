package app.core;

/** The layout node companion (Compose's ComposeUiNode.Companion) that inlined layouts touch before making a node. */
public final class ComposeSingletons {
    public static final ComposeSingletons instance = new ComposeSingletons();
    /** The companion under the name the home-customisation header reads. */
    public static final ComposeSingletons lambda7 = instance;

    private ComposeSingletons() {
    }
}
