// Stands in for the InMobi CMP SDK's com.inmobi.cmp.core.model.gbc.GoogleBasicConsents, which the registry does not serve.
package com.inmobi.cmp.core.model.gbc;

import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue;

/** The user's Google basic consents (Consent Mode): one value each, null when not asked. */
public final class GoogleBasicConsents {
    private final GBCConsentValue adStorage;
    private final GBCConsentValue adUserData;
    private final GBCConsentValue adPersonalization;
    private final GBCConsentValue analyticsStorage;

    public GoogleBasicConsents(GBCConsentValue adStorage, GBCConsentValue adUserData, GBCConsentValue adPersonalization, GBCConsentValue analyticsStorage) {
        this.adStorage = adStorage;
        this.adUserData = adUserData;
        this.adPersonalization = adPersonalization;
        this.analyticsStorage = analyticsStorage;
    }

    public GBCConsentValue getAdStorage() {
        return adStorage;
    }

    public GBCConsentValue getAdUserData() {
        return adUserData;
    }

    public GBCConsentValue getAdPersonalization() {
        return adPersonalization;
    }

    public GBCConsentValue getAnalyticsStorage() {
        return analyticsStorage;
    }
}
