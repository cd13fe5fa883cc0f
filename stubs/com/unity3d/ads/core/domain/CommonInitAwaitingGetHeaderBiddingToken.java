// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken.
package com.unity3d.ads.core.domain;

/** Gets a header-bidding token once the SDK is initialised; the stand-in never initialises. */
public final class CommonInitAwaitingGetHeaderBiddingToken {
    public boolean initialized;

    public static Boolean initLambda(CommonInitAwaitingGetHeaderBiddingToken source) {
        return source.initialized;
    }
}
