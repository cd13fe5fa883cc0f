package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The global vendor list: vendors by id key. */
public final class VendorListData {
    public Map<String, VendorInfo> vendors = new LinkedHashMap<>();
}
