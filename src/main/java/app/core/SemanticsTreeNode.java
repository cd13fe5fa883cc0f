/*
 * Bundles the given outer node, layout node and semantics settings with a merging flag; every
 * field is final, though config's property map stays mutable.
 */
package app.core;

/** A node of the semantics tree (Compose's SemanticsNode). */
public final class SemanticsTreeNode {
    public final Props outerNode;
    public final boolean mergingEnabled;
    public final ListFactory layoutNode;
    public final SemanticsSettings config;

    public SemanticsTreeNode(Props outerNode, boolean mergingEnabled, ListFactory layoutNode, SemanticsSettings config) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
    }
}
