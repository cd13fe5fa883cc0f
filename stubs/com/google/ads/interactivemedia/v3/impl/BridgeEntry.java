// Stand-in for one of the IMA SDK's JavaScript bridges (an SDK internal the app's files name; the SDK
// is not in the registry): it keeps the configuration it was made for.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration;

public final class BridgeEntry {
    private final BridgeConfiguration configuration;

    BridgeEntry(BridgeConfiguration configuration) {
        this.configuration = configuration;
    }

    public BridgeConfiguration getConfiguration() {
        return configuration;
    }
}
