package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where the consent SDK's remote data comes from (a plain stand-in: the vendor lists, flags and
 * configuration are held here, and the loaders read them).
 */
public final class ConsentRepository {
    public VendorListData vendorList = new VendorListData();
    public GoogleVendorList googleVendorList = new GoogleVendorList();
    public Map<String, String> translations = new LinkedHashMap<>();
    public ConsentFlags consentFlags = new ConsentFlags();
    public CoreConfig coreConfig = new CoreConfig();
    public PortalConfig portalConfig = new PortalConfig();
}
