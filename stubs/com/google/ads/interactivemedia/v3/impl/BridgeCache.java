// Stand-in for the IMA SDK's cache of its JavaScript bridges (an SDK internal the app's files name;
// the SDK is not in the registry). A bridge here is only its configuration: there is no ad server.
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/** The bridges made so far, newest last. */
public final class BridgeCache {
    public final ArrayList entries = new ArrayList();

    public static BridgeEntry create(Context context, BridgeConfiguration configuration, ExecutorService executor) {
        return new BridgeEntry(configuration);
    }
}
