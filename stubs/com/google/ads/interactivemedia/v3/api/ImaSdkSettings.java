// Stand-in for the IMA SDK's ImaSdkSettings (com.google.ads.interactivemedia.v3.api; not in the registry).
package com.google.ads.interactivemedia.v3.api;

/** The SDK's settings; the app keeps the defaults, which settingsData carries to the SDK's bridge. */
public final class ImaSdkSettings {
    public final String settingsData = "{}";
}
