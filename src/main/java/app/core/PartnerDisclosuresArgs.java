/*
 * Carries two string lists across a Parcel so the partners screen can rebuild them: partner names,
 * and their disclosure lines.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** What the partners screen lists: the partners' names and their device-storage disclosures (one line each). */
public final class PartnerDisclosuresArgs implements Parcelable {
    public final ArrayList vendors;
    public final ArrayList disclosures;

    public PartnerDisclosuresArgs(ArrayList vendors, ArrayList disclosures) {
        this.vendors = vendors;
        this.disclosures = disclosures;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the contents flags are 0.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel dest, int flags) {
        // Vendors are written before disclosures, and CREATOR reads them back in that same order;
        // if either side changed its order, the two lists would swap.
        dest.writeStringList(vendors);
        dest.writeStringList(disclosures);
    }

    public static final Creator<PartnerDisclosuresArgs> CREATOR = new Creator<PartnerDisclosuresArgs>() {
        @Override
        public PartnerDisclosuresArgs createFromParcel(Parcel source) {
            // The first createStringArrayList call returns the vendors and the second the
            // disclosures, matching writeToParcel's order.
            return new PartnerDisclosuresArgs(source.createStringArrayList(), source.createStringArrayList());
        }

        @Override
        public PartnerDisclosuresArgs[] newArray(int size) {
            return new PartnerDisclosuresArgs[size];
        }
    };
}
