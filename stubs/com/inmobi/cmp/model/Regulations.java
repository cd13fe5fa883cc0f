// Stands in for the InMobi CMP SDK's enum com.inmobi.cmp.model.Regulations (the names the portal config lists).
package com.inmobi.cmp.model;

/** A privacy regulation the consent portal says the publisher applies; NA for a name the SDK does not know. */
public enum Regulations {
    GDPR,
    USP,
    MSPA,
    NA
}
