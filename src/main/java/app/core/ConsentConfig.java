package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/** Config model for consent and related features. */
public final class ConsentConfig extends VendorListData {

  public int schemaVersion = 2;
  public String language = "en";

  public ConsentConfig() {
    // These collections are created and dropped; no field keeps them.
    new LinkedHashSet<>();
    new LinkedHashMap<>();
    new LinkedHashMap<>();
    new LinkedHashMap<>();
    new LinkedHashMap<>();
    new LinkedHashMap<>();
  }

  /**
   * These maps start as the shared EmptyResult.INSTANCE, and only vendorConsents gets its own
   * LinkedHashMap. cmpId and cmpVersion start null.
   */
  public Map purposeConsents = EmptyResult.INSTANCE;
  public Map purposeLegitimateInterests = EmptyResult.INSTANCE;
  public Map specialFeatures = EmptyResult.INSTANCE;
  public Map specialPurposes = EmptyResult.INSTANCE;
  public LinkedHashMap vendorConsents = new LinkedHashMap();
  public Map publisherRestrictions = EmptyResult.INSTANCE;
  public Map customPurposes = EmptyResult.INSTANCE;
  public Integer cmpId;
  public Integer cmpVersion;

  /** Gives the app's consent state (set by the constructor that takes a handler). */
  public ConsentStateProvider stateProvider;

  /** A consent config whose stateProvider reads the consent choice stored for handler's context. */
  public ConsentConfig(ConsentDataHandler handler) {
    this();
    this.stateProvider = new ConsentStateProvider(handler);
  }

  /** The vendors (vendorConsents) under the name the TC model reads them. */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, VendorInfo> getVendors() {
    return vendorConsents;
  }

  @Override
  public void setVendors(Map<String, VendorInfo> vendors) {
    vendorConsents = vendors instanceof LinkedHashMap ? (LinkedHashMap) vendors : new LinkedHashMap(vendors);
  }
}
