package app.core;

/**
 * A modifier node (Compose's Modifier.Node): the kinds it has, the kinds of the nodes after it,
 * its neighbours in the chain, whether it is attached, and the layout node that holds it.
 */
public class Props implements NodeHandle {
    public Props node = this;
    public int kinds;
    public int childKinds;
    public Props parent;
    public Props child;
    public boolean attached;
    public ListFactory layoutNode;
}
