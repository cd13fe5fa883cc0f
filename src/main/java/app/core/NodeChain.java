package app.core;

/** The modifier chain of a layout node: its outermost coordinator. */
public final class NodeChain {
    public Object outerCoordinator;

    public NodeChain(Object outerCoordinator) {
        this.outerCoordinator = outerCoordinator;
    }
}
