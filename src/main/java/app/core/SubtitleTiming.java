/*
 * Parcelable record of a track index together with a start time and an end time. writeToParcel
 * wraps the fields in a header and writes them as numbered entries: 1 for startTime, 2 for
 * trackIndex, 3 for endTime. Each entry carries a size that matches its value, 8 for the longs and
 * 4 for the int. The constructor's argument order differs from the order in the parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubtitleTiming extends ParcelableBase {
    public static final Parcelable.Creator<SubtitleTiming> CREATOR = new IndexedParcelCreator(4);
    public final long endTime;
    public final long startTime;
    public final int trackIndex;

    public SubtitleTiming(int trackIndex, long startTime, long endTime) {
        this.startTime = startTime;
        this.trackIndex = trackIndex;
        this.endTime = endTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.trackIndex);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
