package app.core;

/** The layout node companion (Compose's ComposeUiNode.Companion) that inlined layouts touch before making a node. */
public final class ComposeSingletons {
    public static final ComposeSingletons instance = new ComposeSingletons();

    private ComposeSingletons() {
    }
}
