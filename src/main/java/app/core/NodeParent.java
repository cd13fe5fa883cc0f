package app.core;

/** A node of the pointer-input tree that has children (the root, and every Node). */
public class NodeParent {
    public final NodeArray children = new NodeArray();
    /** Scratch stack for walks over the tree. */
    public final NodeList stack = new NodeList();

    /** Lets every child pick the changes of its pointers; true when any child has some. */
    public boolean buildCache(Target changes, Owner owner, FlowEditor event, boolean inBounds) {
        boolean any = false;
        for (int i = 0; i < children.size; i++) {
            any = ((Node) children.items[i]).buildCache(changes, owner, event, inBounds) || any;
        }
        return any;
    }

    /** Drops pointers that went up and children left without pointers. */
    public void cleanUpHits(FlowEditor event) {
        for (int i = children.size - 1; i >= 0; i--) {
            Node child = (Node) children.items[i];
            child.cleanUpHits(event);
            if (child.pointerIds.size == 0) {
                children.remove(child);
                child.dispose();
            }
        }
    }
}
