package app.core;

/** A vendor's privacy links for one language. */
public final class VendorUrl {
    public final String langId;
    public final String privacy;
    public final String legIntClaim;

    public VendorUrl(String langId, String privacy, String legIntClaim) {
        this.langId = langId;
        this.privacy = privacy;
        this.legIntClaim = legIntClaim;
    }
}
