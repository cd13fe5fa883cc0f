/*
 * Reference-counted pin for a keyed item that is held in its owner's items list. The first pin
 * adds the node to the list, pins the parent read from parentState and keeps that parent as
 * pinnedParent. The matching last release removes the node and releases that same parent, so a
 * parent stays pinned as long as any pinned child holds it.
 */
package app.core;

public final class RefCountedNode {
    public final Object key;
    public final PinRegistry owner;
    public final ParcelableMutableState parentState;
    public int index;
    public int pinCount;
    public boolean disposed;
    public RefCountedNode pinnedParent;

    public RefCountedNode(Object obj, PinRegistry owner) {
        this.key = obj;
        this.owner = owner;
        this.index = -1;
        this.parentState = StateFactory.createState(null);
    }

    /**
     * Two pins need two releases: the count goes from 0 to 1, which adds the node and pins the
     * parent, then to 2. pinnedParent is captured at the first pin, so later changes to
     * parentState do not change which parent gets released.
     */
    public final RefCountedNode pin() {
        if (this.disposed) {
            Invariants.check("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.items.add(this);
            RefCountedNode refCountedNode = (RefCountedNode) this.parentState.getValue();
            this.pinnedParent = refCountedNode != null ? refCountedNode.pin() : null;
        }
        this.pinCount++;
        return this;
    }

    /**
     * Releases are ignored once the node is disposed; at zero the node leaves the list and gives
     * back its hold on the parent.
     */
    public final void release() {
        if (this.disposed) {
            return;
        }
        if (this.pinCount <= 0) {
            Invariants.check("Release should only be called once");
        }
        int i = this.pinCount - 1;
        this.pinCount = i;
        if (i == 0) {
            this.owner.items.remove(this);
            RefCountedNode refCountedNode = this.pinnedParent;
            if (refCountedNode != null) {
                refCountedNode.release();
            }
            this.pinnedParent = null;
        }
    }
}
