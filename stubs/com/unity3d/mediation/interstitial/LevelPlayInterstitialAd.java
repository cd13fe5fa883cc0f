// Stands in for the LevelPlay (Unity/ironSource mediation) SDK class com.unity3d.mediation.interstitial.LevelPlayInterstitialAd.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

/**
 * One interstitial ad unit. This stand-in has no ad network behind it: every load succeeds, and a
 * show of a loaded ad reports displayed, an impression and closed. Callbacks arrive on the main
 * looper, as the SDK's do.
 */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LevelPlayInterstitialAdListener listener;
    private LevelPlayImpressionDataListener impressionListener;
    private LevelPlayAdInfo loaded;
    private int loads;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setImpressionDataListener(LevelPlayImpressionDataListener listener) {
        this.impressionListener = listener;
    }

    public void loadAd() {
        loads++;
        LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId, adUnitId + "-ad-" + loads, "auction-" + loads, "stand-in");
        handler.post(() -> {
            loaded = info;
            if (listener != null) {
                listener.onAdLoaded(info);
            }
        });
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public void showAd(Activity activity) {
        LevelPlayAdInfo info = loaded;
        loaded = null;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (info == null) {
                listener.onAdDisplayFailed(new LevelPlayAdError(adUnitId, 509, "No ad to show"), new LevelPlayAdInfo(adUnitId, "", "", ""));
                return;
            }
            listener.onAdDisplayed(info);
            if (impressionListener != null) {
                impressionListener.onImpressionSuccess(new LevelPlayImpressionData(adUnitId, info.getAdNetwork()));
            }
            listener.onAdClosed(info);
        });
    }
}
