/*
 * Immutable set of five download settings that writes itself into a Parcel as one tagged object.
 * writeToParcel opens an object header, writes each field under its own numeric id as a 4-byte
 * int, then closes the header; instances are rebuilt through the static CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadConfig extends BaseParcelable {
    final public int versionCode;

    final public boolean resumable;

    final public boolean allowMetered;

    final public int maxConnections;

    final public int timeoutSeconds;

    public DownloadConfig(int versionCode, int maxConnections, int timeoutSeconds, boolean resumable, boolean allowMetered) {
        this.versionCode = versionCode;
        this.resumable = resumable;
        this.allowMetered = allowMetered;
        this.maxConnections = maxConnections;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // fill all fields
        int base = CloseHelper.beginObjectHeader((Parcel) dest, 20293);

        // Field ids 1 to 5 are written in this order, each as a 4-byte int with booleans stored as
        // 1 or 0, so any reader must use the same ids and widths.
        CloseHelper.writeHeader((Parcel) dest, 1, 4);
        dest.writeInt((int) this.versionCode);
        CloseHelper.writeHeader((Parcel) dest, 2, 4);
        dest.writeInt(this.resumable ? 1 : 0);
        CloseHelper.writeHeader((Parcel) dest, 3, 4);
        dest.writeInt(this.allowMetered ? 1 : 0);
        CloseHelper.writeHeader((Parcel) dest, 4, 4);
        dest.writeInt((int) this.maxConnections);
        CloseHelper.writeHeader((Parcel) dest, 5, 4);
        dest.writeInt((int) this.timeoutSeconds);

        // Takes the value that beginObjectHeader returned, so the two calls must stay paired
        // around the field writes.
        CloseHelper.finishObjectHeader((Parcel) dest, base);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    final static public Parcelable.Creator<DownloadConfig> CREATOR = new ConfigCreator( 3);
}
