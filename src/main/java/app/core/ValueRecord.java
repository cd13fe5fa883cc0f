/*
 * A snapshot record holding one value. copyFrom takes value from another record, which must be a
 * ValueRecord or the cast fails, and cloneAt returns a copy tagged with the given snapshot id.
 */
package app.core;

/** The record of a single-value state. */
public final class ValueRecord extends LinkedNode {
    public Object value;

    public ValueRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void copyFrom(LinkedNode source) {
        value = ((ValueRecord) source).value;
    }

    @Override
    public LinkedNode cloneAt(long snapshotId) {
        return new ValueRecord(snapshotId, value);
    }
}
