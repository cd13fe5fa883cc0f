// Stand-in for the IMA SDK's ImaSdkFactory (com.google.ads.interactivemedia.v3.api; not in the registry):
// the SDK's entry point, with only the members the app's files call. There is no ad server behind it.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.impl.BridgeCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one factory: its executor, the cache of SDK bridges and the time the SDK was loaded. */
public final class ImaSdkFactory {
    public static final BridgeCache bridgeCache = new BridgeCache();
    public static final long initTimestamp = System.currentTimeMillis();
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
