package app.core;

/** The rules one kind of hit test follows through the layout tree (Compose's HitTestSource). */
public interface HitSource {
    boolean interceptsChildEvents(HitResult result, TreeNode node);

    void childHitTest(LayoutNode layoutNode, long position, HitResult result, int type, boolean inLayer);

    boolean shouldHitTestChildren(LayoutNode parent);
}
