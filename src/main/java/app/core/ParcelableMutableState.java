/*
 * Holds one value as a chain of ValueRecords, each tagged with a snapshot id, and resolves reads
 * and writes through SnapshotStore. getValue reads the record visible to the current snapshot.
 * setValue skips writes that the policy deems equivalent; otherwise it updates a writable record
 * under SnapshotStore.lock and then reports the write. The policy also decides mergeRecords, and
 * parceling writes the value followed by an id for one of three known policies.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends StateObjectBase implements Parcelable, StateHolder, SnapshotMutableState {

    public static final android.os.Parcelable.Creator<ParcelableMutableState> CREATOR = new ParcelableCreator(0);
    public final MutationPolicy policy;
    public ValueRecord firstStateRecord;

    public ParcelableMutableState(Object value, MutationPolicy policy) {
        this.policy = policy;
        StateSnapshot snapshot = SnapshotStore.currentSnapshot();
        ValueRecord stateRecord = new ValueRecord(snapshot.getId(), value);
        // Outside the global snapshot, a second record tagged with id 1 and holding the same value
        // is chained after the snapshot's own record.
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            ValueRecord stateRecord2 = new ValueRecord((long) 1, value);
            stateRecord.next = stateRecord2;
        }
        this.firstStateRecord = stateRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LinkedNode mergeRecords(LinkedNode previous, LinkedNode current, LinkedNode applied) {
        ValueRecord prevRecord = (ValueRecord) previous;
        ValueRecord currRecord = (ValueRecord) current;
        ValueRecord appliedRecord = (ValueRecord) applied;

        // Only the current and applied values are compared; equivalent values keep the current
        // record, and any difference yields null.
        if (policy.equivalent(currRecord.value, appliedRecord.value)) {
            return (LinkedNode) current;
        }
        return null;
    }

    @Override
    public LinkedNode getFirstStateRecord() {
        return this.firstStateRecord;
    }

    @Override
    public MutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public void setFirstStateRecord(LinkedNode linkedNode) {
        this.firstStateRecord = (ValueRecord) linkedNode;
    }

    @Override
    public Object getValue() {
        ValueRecord record = (ValueRecord) SnapshotStore.readable(this.firstStateRecord, this);
        return record.value;
    }

    @Override
    public void setValue(Object value) {
        ValueRecord current = (ValueRecord) SnapshotStore.current(this.firstStateRecord);

        // Comparing against the current record first lets an equivalent value skip both the lock
        // and the write notification.
        if (!this.policy.equivalent(current.value, value)) {

            StateSnapshot snapshot;

            Object l = SnapshotStore.lock;

            synchronized (l) {
                snapshot = SnapshotStore.currentSnapshot();

                ValueRecord first = this.firstStateRecord;

                ValueRecord writable = (ValueRecord) SnapshotStore.writable(first, this, snapshot, current);
                writable.value = value;

            }

            // notifyWrite runs after the lock is released, using the snapshot captured inside it.
            SnapshotStore.notifyWrite(snapshot, this);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + ((ValueRecord) SnapshotStore.current(this.firstStateRecord)).value + ")@" + hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getValue());

        // Policies map to ids 0, 1 and 2; for any other policy an error is logged and no id
        // follows the value.
        int policyId = 0;
        if (this.policy.equals(DefaultPolicy.INSTANCE)) {
            policyId = 0;
        } else if (this.policy.equals(AdCallbacks.statePolicy)) {
            policyId = 1;
        } else if (this.policy.equals(AppServices.statePolicy)) {
            policyId = 2;
        } else {
            Logger2.error("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }

        dest.writeInt(policyId);
    }
}
