package app.core;

/** Reading composition locals from modifier nodes. */
public final class NodeLocals {
    private NodeLocals() {
    }

    /** The value provided for key where the node sits, else the local's default. */
    public static Object currentValue(UiNode node, LocalKey key) {
        if (node.locals.containsKey(key)) {
            return node.locals.get(key);
        }
        return key.defaultValue();
    }
}
