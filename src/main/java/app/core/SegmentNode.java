/*
 * A list node that carries a payload with hit-count and last-access values. copyFrom takes all
 * three from another SegmentNode under the shared FlowHelper.lock. cloneAt copies only the payload
 * to a new position, leaving both counters at zero.
 */
package app.core;

public final class SegmentNode extends LinkedNode {

    public Payload payload;
    public int hitCount;
    public int lastAccess;

    public SegmentNode(long position, Payload payload) {
        super(position);
        this.payload = payload;
    }

    @Override
    public final void copyFrom(LinkedNode source) {
        synchronized (FlowHelper.lock) {
            SegmentNode node = (SegmentNode) source;
            payload = node.payload;
            hitCount = node.hitCount;
            lastAccess = node.lastAccess;
        }
    }

    @Override
    public final LinkedNode cloneAt(long position) {
        return new SegmentNode(position, payload);
    }
}
