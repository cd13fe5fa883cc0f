package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Publisher purpose restrictions: restrictionMap maps "purposeId-type" keys (1 consent, 2
 * legitimate interest) to vendor ids, for the purposes listed in consentPurposes/legIntPurposes.
 */
public final class PurposeRestrictions {
    public VendorListData vendorList;
    public Map<String, Set<Integer>> restrictionMap = new LinkedHashMap<>();
    public Set<Integer> consentPurposes = new LinkedHashSet<>();
    public Set<Integer> legIntPurposes = new LinkedHashSet<>();
}
