package app.core;

import java.util.ArrayList;
import java.util.List;

/** Core consent settings: vendor filter, the purposes asked for consent or legitimate interest, and GDPR scope. */
public final class CoreConfig {
    public VendorFilter vendorFilter = new VendorFilter();
    public List<Integer> consentPurposeIds = new ArrayList<>();
    public List<Integer> legIntPurposeIds = new ArrayList<>();
    public GdprScope gdprScope = new GdprScope();
}
