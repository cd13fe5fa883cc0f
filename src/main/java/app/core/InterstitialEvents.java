package app.core;

import android.os.SystemClock;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

/**
 * Hears an AdController's interstitial: keeps its load state, load time and retry backoff, reports
 * loads, and finishes the pending interstitial callback when the ad closes or fails to show.
 */
public final class InterstitialEvents implements LevelPlayInterstitialAdListener {
    public final AdController controller;
    public final int kind;

    public InterstitialEvents(AdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
        AdController c = this.controller;
        c.interstitialLoading = false;
        c.interstitialBackoff.attempt = 0;
        c.interstitialBackoff.deadline = 0L;
        c.interstitialLoadedAt = SystemClock.elapsedRealtime();
        AdController.report(c, "interstitial", true, c.interstitialRequestedAt, adInfo.getAdNetwork(), 0, 16);
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        AdController c = this.controller;
        c.interstitialLoading = false;
        c.interstitialLoadedAt = 0L;
        c.interstitialBackoff.scheduleNext(SystemClock.elapsedRealtime());
        AdController.report(c, "interstitial", false, c.interstitialRequestedAt, null, error.getErrorCode(), 8);
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        AdController c = this.controller;
        c.interstitialShowing = true;
        // A shown ad is used up.
        c.interstitialLoadedAt = 0L;
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        AdController c = this.controller;
        c.interstitialShowing = false;
        c.interstitialLoadedAt = 0L;
        c.finishInterstitial(false);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        AdController c = this.controller;
        c.interstitialShowing = false;
        c.finishInterstitial(true);
    }
}
