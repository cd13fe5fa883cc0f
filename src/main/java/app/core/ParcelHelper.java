package app.core;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of Play services' binder calls. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes the binder of iface (null for none). */
    public static void writeBinder(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
