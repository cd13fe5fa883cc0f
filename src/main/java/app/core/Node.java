package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A pointer listener in the pointer-input tree with the pointers that hit it. */
public final class Node extends NodeParent {
    public final Listener listener;
    public final NodeList pointerIds = new NodeList();
    /** Set when a new hit path reused this node. */
    public boolean retained;
    /** The changes of this node's pointers in the event being dispatched. */
    private final Map<Long, TouchEvent> relevant = new LinkedHashMap<>();

    public Node(Listener listener) {
        this.listener = listener;
    }

    public void addPointer(long id) {
        if (!pointerIds.contains(id)) {
            pointerIds.add(id);
        }
    }

    /** Keeps pointer id only where this node is among hits (the nodes that pointer hit), here and below. */
    public void applyHits(long id, NodeList hits) {
        if (pointerIds.contains(id) && !hits.contains(this)) {
            pointerIds.remove(id);
        }
        for (int i = 0; i < children.size; i++) {
            ((Node) children.items[i]).applyHits(id, hits);
        }
    }

    @Override
    public boolean buildCache(Target changes, Owner owner, FlowEditor event, boolean inBounds) {
        relevant.clear();
        for (int i = 0; i < pointerIds.size; i++) {
            Long id = (Long) pointerIds.get(i);
            TouchEvent change = changes.changes.get(id);
            if (change != null) {
                relevant.put(id, change);
            }
        }
        boolean childrenHave = super.buildCache(changes, owner, event, inBounds);
        return !relevant.isEmpty() || childrenHave;
    }

    /** The initial pass down the tree and the main pass back up; true when this node had changes. */
    public boolean dispatchMain(FlowEditor event, boolean inBounds) {
        if (relevant.isEmpty() || !listener.isAttached) {
            return false;
        }
        listener.onPointerEvent(relevant, Listener.PASS_INITIAL);
        for (int i = 0; i < children.size; i++) {
            ((Node) children.items[i]).dispatchMain(event, inBounds);
        }
        listener.onPointerEvent(relevant, Listener.PASS_MAIN);
        return true;
    }

    /** The final pass down the tree; true when this node had changes. */
    public boolean dispatchFinal(FlowEditor event) {
        if (relevant.isEmpty() || !listener.isAttached) {
            return false;
        }
        listener.onPointerEvent(relevant, Listener.PASS_FINAL);
        for (int i = 0; i < children.size; i++) {
            ((Node) children.items[i]).dispatchFinal(event);
        }
        return true;
    }

    @Override
    public void cleanUpHits(FlowEditor event) {
        for (Map.Entry<Long, TouchEvent> entry : relevant.entrySet()) {
            if (!entry.getValue().pressed) {
                pointerIds.remove(entry.getKey());
            }
        }
        relevant.clear();
        super.cleanUpHits(event);
    }

    /** Cancels input on this node and its children. */
    public void dispose() {
        for (int i = 0; i < children.size; i++) {
            ((Node) children.items[i]).dispose();
        }
        children.clear();
        pointerIds.clear();
        listener.onCancel();
    }
}
