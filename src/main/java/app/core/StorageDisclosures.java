package app.core;

import java.util.ArrayList;
import java.util.List;

/** The device storage disclosures of a vendor: the SDKs and the stored items. */
public final class StorageDisclosures {
    public final List sdks;
    public final ArrayList disclosures;

    public StorageDisclosures(List sdks, ArrayList disclosures) {
        this.sdks = sdks;
        this.disclosures = disclosures;
    }

    /** No SDKs and no items. */
    public StorageDisclosures() {
        this(new ArrayList(), new ArrayList());
    }
}
