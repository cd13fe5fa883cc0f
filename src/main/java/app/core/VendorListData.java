package app.core;

import java.util.Map;

/**
 * The global vendor list as the TC model reads it: vendors by id key. The parsed list
 * (ConsentConfig, from ConsentDataHandler.parseVendorList) is one.
 */
public abstract class VendorListData {
    public abstract Map<String, VendorInfo> getVendors();

    public abstract void setVendors(Map<String, VendorInfo> vendors);
}
