package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Google's additional-consent vendor list: vendors by id key. */
public final class GoogleVendorList {
    public Map<String, GoogleVendor> vendors = new LinkedHashMap<>();
}
