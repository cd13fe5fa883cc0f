/*
 * Rebuilds a ParcelableMutableState from a Parcel by reading the stored value first and then an
 * int that picks its state policy.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates a ParcelableMutableState back from a Parcel (kind 0). */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        Object value = source.readValue(loader);
        int policy = source.readInt();
        // Policy 1 maps to AdCallbacks.statePolicy, 2 to AppServices.statePolicy, and any other
        // int, such as 0, to DefaultPolicy.INSTANCE.
        return new ParcelableMutableState(value, policy == 1 ? AdCallbacks.statePolicy : policy == 2 ? AppServices.statePolicy : DefaultPolicy.INSTANCE);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableMutableState[size];
    }
}
