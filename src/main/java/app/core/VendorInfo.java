/*
 * Holds one vendor from the global vendor list: its id, its purpose ids and its descriptive
 * details. The id-only constructor leaves the string fields, usesNonCookieAccess and dataRetention
 * null, cookieMaxAgeSeconds 0, policyUrl empty and every set empty. The full constructor
 * overwrites each of these with its argument. The sets are LinkedHashSets, so they iterate in
 * insertion order.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** One vendor of the vendor list: its id and its consent, legitimate-interest and flexible purposes. */
public final class VendorInfo {
    public final int id;
    public Set<Integer> purposes = new LinkedHashSet<>();
    public Set<Integer> legIntPurposes = new LinkedHashSet<>();
    public Set<Integer> flexiblePurposes = new LinkedHashSet<>();

    public VendorInfo(int id) {
        this.id = id;
    }

    /**
     * These fields are declared after the first constructor, but their initializers still run
     * before either constructor's body, so the id-only constructor also gets these empty defaults.
     */
    public String name;
    public String description;
    public Set specialPurposes = new LinkedHashSet<>();
    public Set features = new LinkedHashSet<>();
    public Set specialFeatures = new LinkedHashSet<>();
    public String policyUrl = "";
    public String deletedDate;
    public int cookieMaxAgeSeconds;
    public Boolean usesNonCookieAccess;
    public Set dataDeclaration = new LinkedHashSet<>();
    public DataRetention dataRetention;
    public Set urls = new LinkedHashSet<>();
    public String deviceStorageDisclosureUrl;

    /**
     * A vendor as the global vendor list describes it. The mask marks the arguments the caller
     * left at their defaults; every argument given is kept.
     */
    public VendorInfo(int id, String name, String description, Set purposes, Set legIntPurposes, Set flexiblePurposes,
                      Set specialPurposes, Set features, Set specialFeatures, String policyUrl, String deletedDate,
                      int cookieMaxAgeSeconds, Boolean usesNonCookieAccess, Set dataDeclaration, DataRetention dataRetention,
                      Set urls, String deviceStorageDisclosureUrl, int mask) {
        // Sets passed in are stored as given rather than copied, and a null argument replaces the
        // default empty set with null; mask is never read.
        this.id = id;
        this.name = name;
        this.description = description;
        this.purposes = purposes;
        this.legIntPurposes = legIntPurposes;
        this.flexiblePurposes = flexiblePurposes;
        this.specialPurposes = specialPurposes;
        this.features = features;
        this.specialFeatures = specialFeatures;
        this.policyUrl = policyUrl;
        this.deletedDate = deletedDate;
        this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
        this.usesNonCookieAccess = usesNonCookieAccess;
        this.dataDeclaration = dataDeclaration;
        this.dataRetention = dataRetention;
        this.urls = urls;
        this.deviceStorageDisclosureUrl = deviceStorageDisclosureUrl;
    }
}
