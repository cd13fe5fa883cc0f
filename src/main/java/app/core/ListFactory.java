package app.core;

/**
 * A layout node (Compose's LayoutNode): its chain of modifier nodes, its own semantics and
 * whether it has to be measured again.
 */
public class ListFactory {
    /** The modifier nodes of the layout node, head first. */
    public static final class NodeChain {
        public Props head;
    }

    public final NodeChain nodes = new NodeChain();
    public SemanticsSettings semantics;
    public boolean measurePending;
    /** The node's layout coordinates once it is placed; null before. */
    public PlaybackSession coordinates;

    /** The node's semantics; null when it has none. */
    public SemanticsSettings semanticsConfig() {
        return semantics;
    }

    public void invalidateMeasurement() {
        measurePending = true;
    }
}
