// Stand-in for the IMA SDK's BridgeConfiguration (com.google.ads.interactivemedia.v3.impl.data; the SDK
// is not in the registry): what a bridge is made for; two equal configurations share a bridge.
package com.google.ads.interactivemedia.v3.impl.data;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.impl.BridgeOptions;

public record BridgeConfiguration(Uri baseUri, String settings, String packageName, BridgeOptions options,
        long initTimestamp) {
    public static BridgeConfiguration create(Uri baseUri, String settings, String packageName, BridgeOptions options,
            long initTimestamp) {
        return new BridgeConfiguration(baseUri, settings, packageName, options, initTimestamp);
    }
}
