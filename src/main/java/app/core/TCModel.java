package app.core;

/** The TCF consent model: vendor list, publisher restrictions, country and additional (Google) consents. */
public final class TCModel {
    public VendorListData vendorList;
    public PurposeRestrictions restrictions = new PurposeRestrictions();
    public String publisherCountryCode = "AA";
    public ConsentVector additionalConsents = new ConsentVector();
}
