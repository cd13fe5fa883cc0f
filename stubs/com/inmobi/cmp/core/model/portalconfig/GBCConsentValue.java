// Stands in for the InMobi CMP SDK's com.inmobi.cmp.core.model.portalconfig.GBCConsentValue, which the registry does not serve.
package com.inmobi.cmp.core.model.portalconfig;

/** A Google basic consent's value. */
public enum GBCConsentValue {
    GRANTED,
    DENIED
}
