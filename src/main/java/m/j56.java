/*
 * Parcelable holding a name and a string list. writeToParcel writes it through z00 helpers: b0
 * opens a header whose position c0 later closes, field 1 holds the list and field 2 the name.
 */
package m;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class j56 extends e2 {
    public static final Parcelable.Creator<j56> CREATOR = new t4(27);
    public final List a;
    public final String b;

    public j56(String name, ArrayList values) {
        this.a = values;
        this.b = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = z00.b0(parcel, 20293);
        List list = this.a;
        // A null list writes nothing for field 1.
        if (list != null) {
            int listHeader = z00.b0(parcel, 1);
            parcel.writeStringList(list);
            z00.c0(parcel, listHeader);
        }
        z00.U(parcel, 2, this.b);
        z00.c0(parcel, header);
    }
}
