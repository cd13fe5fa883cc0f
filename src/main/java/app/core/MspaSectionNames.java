/*
 * Holds the ordered field names of an MSPA privacy section, from the version field through the
 * service provider mode.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public abstract class MspaSectionNames {
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing names throws, though set still
     * works.
     */
    public static final List<String> SECTION_NAMES = Arrays.asList("Version", "ProcessingNotice", "SaleOptOutNotice", "TargetedAdvertisingOptOutNotice", "SaleOptOut", "TargetedAdvertisingOptOut", "SensitiveDataProcessing", "KnownChildSensitiveDataConsents", "AdditionalDataProcessingConsent", "MspaCoveredTransaction", "MspaOptOutOptionMode", "MspaServiceProviderMode");
}
