/*
 * Function0 whose invoke calls the banner, interstitial or rewarded factory on target for kind 0,
 * 1 or any other value; target must match that type, or the cast fails.
 */
package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

public final class AdInvoker implements Function0<Object> {
    public final int kind;
    public final Object target;

    public AdInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: return BannerAd$1$1$2.create((BannerAd) target);
            case 1: return InterstitialAd$1$1$2.create((InterstitialAd) target);
            default: return RewardedAd$1$1$2.create((RewardedAd) target);
        }
    }
}
