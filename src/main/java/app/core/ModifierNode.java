package app.core;

/** A node of a modifier chain (Compose's Modifier.Node): what it wraps and whether it is attached. */
public interface ModifierNode {
    Object getNode();

    boolean isAttached();
}
