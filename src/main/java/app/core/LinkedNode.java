package app.core;

/** One record of a state object's value (Compose's StateRecord): its snapshot id and the next record. */
public abstract class LinkedNode {
    public long snapshotId;
    public LinkedNode next;

    public LinkedNode(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void copyFrom(LinkedNode source);

    public abstract LinkedNode cloneAt(long snapshotId);
}
