// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken.
package com.unity3d.ads.core.domain;

/** Gets a header-bidding token once the SDK is initialised; the stand-in never initialises. */
public final class CommonInitAwaitingGetHeaderBiddingToken {
    public boolean initialized;
    /** The last header-bidding token handed over. */
    public String token;

    /** Hands over a header-bidding token. */
    public static Object a(CommonInitAwaitingGetHeaderBiddingToken source, String token) {
        source.token = token;
        return kotlin.Unit.INSTANCE;
    }

    public static Boolean initLambda(CommonInitAwaitingGetHeaderBiddingToken source) {
        return source.initialized;
    }
}
