/*
 * Manages one interstitial and one rewarded LevelPlay ad for an activity: it loads them, allows a
 * show only while the activity is resumed, hands each show's outcome back through a callback or
 * request, and logs results to analytics. requestRewarded parks a request in pendingRewardRequest,
 * and showPendingRewarded moves it to activeRewardRequest while the ad is on screen; a request
 * that is dropped is completed with false. load records the ad in nextLoad and posts a timeout
 * task on the main-thread handler, and cancelLoading clears overdue loading flags and schedules a
 * backoff. After destroy, canShowAds returns false, report logs nothing and the ads' listeners are
 * detached.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import java.util.LinkedHashMap;

public final class AdController {
    /**
     * True while an interstitial is on screen; isInterstitialReady refuses to offer another one in
     * that time.
     */
    public boolean interstitialShowing;
    /**
     * Set only by destroy; report and canShowAds both check it.
     */
    public boolean destroyed;
    /**
     * Set while a load is in flight and cleared by cancelLoading once it is overdue; isLoading is
     * true if either flag is set.
     */
    public boolean interstitialLoading;
    public boolean rewardedLoading;
    /**
     * elapsedRealtime when the matching load started; overdue and report measure elapsed time from
     * it.
     */
    public long interstitialRequestedAt;
    public long rewardedRequestedAt;
    public long interstitialLoadedAt;
    public long rewardedLoadedAt;
    /**
     * Receives the outcome of an interstitial show; finishInterstitial calls it at most once and
     * clears it, and while it is set no rewarded ad shows.
     */
    public InterstitialCallback interstitialCallback;
    public boolean rewardedShowing;
    /**
     * A rewarded request waiting for a ready ad; a newer request ends the older one with false, so
     * at most one waits.
     */
    public RewardRequest pendingRewardRequest;
    /**
     * The request whose rewarded ad is on screen; while it is set, requestRewarded refuses new
     * requests and no interstitial counts as ready.
     */
    public RewardRequest activeRewardRequest;
    public final Activity activity;
    /**
     * Bound to the main looper, so the timeouts posted by load run on the UI thread; destroy
     * removes all of them.
     */
    public final Handler handler;
    public final RetryBackoff interstitialBackoff;
    public final RetryBackoff rewardedBackoff;
    /**
     * Cleared by destroy; canShowAds needs it to be true.
     */
    public boolean enabled;
    public final LinkedHashMap trackedAds;
    public final LevelPlayInterstitialAd interstitialAd;
    public final LevelPlayRewardedAd rewardedAd;

    public AdController(Activity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.interstitialBackoff = new RetryBackoff();
        this.rewardedBackoff = new RetryBackoff();
        this.enabled = true;
        this.trackedAds = new LinkedHashMap<>();
        String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        boolean interstitialUnitBlank = TextUtil.isBlank("YOUR_INTERSTITIAL_AD_UNIT_ID");
        LevelPlayRewardedAd rewarded = null;
        // A blank unit id leaves the ad null, and the show and destroy paths check for null before
        // using it.
        if (interstitialUnitBlank) {
            interstitialUnitId = null;
        }
        LevelPlayInterstitialAd interstitial;
        if (interstitialUnitId != null) {
            interstitial = new LevelPlayInterstitialAd(interstitialUnitId);
            interstitial.setListener(new InterstitialEvents(this, 18));
            // Both ads report impression data to the shared ImpressionTracker.listener.
            interstitial.setImpressionDataListener(ImpressionTracker.listener);
        } else {
            interstitial = null;
        }
        this.interstitialAd = interstitial;
        String rewardedUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        if (TextUtil.isBlank("YOUR_REWARDED_AD_UNIT_ID")) {
            rewardedUnitId = null;
        }
        if (rewardedUnitId != null) {
            rewarded = new LevelPlayRewardedAd(rewardedUnitId);
            rewarded.setListener(new RewardedEvents(this, 18));
            rewarded.setImpressionDataListener(ImpressionTracker.listener);
        }
        this.rewardedAd = rewarded;
    }

    public static String adKey(LevelPlayAdInfo info) {
        // Builds the key from the auction id, a "|" separator and the ad id, in that order.
        return TextJoin.concat(info.getAuctionId(), "|", info.getAdId());
    }

    // Bits 8 and 0x10 of defaults select the default error text and error code.
    public static void report(AdController controller, String event, boolean success, long startedAt, String error, int errorCode, int defaults) {
        if ((defaults & 8) != 0) {
            error = "";
        }
        if ((defaults & 0x10) != 0) {
            errorCode = -1;
        }
        // The default bits are applied first; a destroyed controller then logs nothing at all.
        if (controller.destroyed) {
            return;
        }
        AdEventLogger.logResult(event, errorCode, "levelplay", success);
        // Latency is now minus startedAt on the elapsedRealtime clock; for example, a load started
        // at 10000 and reported at 12500 gives 2500 ms.
        AdEventLogger.logLatency(event, success, SystemClock.elapsedRealtime() - startedAt, error);
    }

    public final void destroy() {
        // The flags are set first, so canShowAds is already false and report is silent while the
        // callbacks below run.
        this.destroyed = true;
        this.enabled = false;
        // Every outstanding request ends with false: the pending reward, the waiting interstitial
        // callback, then the active reward.
        cancelPendingReward();
        finishInterstitial(false);
        RewardRequest active = this.activeRewardRequest;
        if (active != null) {
            active.complete(false);
        }
        this.activeRewardRequest = null;
        this.trackedAds.clear();
        // Drops the posted load timeouts, so none of them runs after teardown.
        this.handler.removeCallbacksAndMessages(null);
        // Swap in empty listeners so no ad callbacks reach this controller any more.
        LevelPlayInterstitialAd interstitial = this.interstitialAd;
        if (interstitial != null) {
            interstitial.setListener(AdCallbacks.emptyInterstitialListener);
        }
        LevelPlayRewardedAd rewarded = this.rewardedAd;
        if (rewarded != null) {
            rewarded.setListener(RewardedCallbacks.emptyListener);
        }
    }

    /**
     * Ads show only while enabled and not destroyed, with the activity alive and a LifecycleOwner
     * in RESUMED or later. Any other activity never shows ads.
     */
    public final boolean canShowAds() {
        if (this.enabled && !this.destroyed) {
            Activity activity = this.activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                LifecycleOwner source;
                if (activity instanceof LifecycleOwner) {
                    source = (LifecycleOwner) activity;
                } else {
                    source = null;
                }
                if (source != null) {
                    Lifecycle lifecycle = source.getLifecycle();
                    if (lifecycle != null) {
                        Lifecycle.State phase = lifecycle.getCurrentState();
                        // RESUMED is the highest Lifecycle.State, so this test passes only when
                        // the state is exactly RESUMED.
                        if (phase != null && phase.compareTo(Lifecycle.State.RESUMED) >= 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void finishInterstitial(boolean shown) {
        InterstitialCallback callback = this.interstitialCallback;
        if (callback == null) {
            return;
        }
        // The callback is cleared before the analytics event and the invoke, so it runs once even
        // if it leads to another finishInterstitial call.
        this.interstitialCallback = null;
        Context context = AnalyticsLogger2.context;
        // With no AnalyticsLogger2.context the event is skipped, but the callback still runs.
        if (context != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("ad_format", TextUtil.truncate(24, "interstitial"));
            // The show outcome is logged as 1 for shown and 0 for not shown.
            bundle.putLong("shown", shown ? 1L : 0L);
            analytics.a(bundle, "madflix_mobile_ad_show");
        }
        callback.invoke(shown);
    }

    public final void cancelPendingReward() {
        RewardRequest pending = this.pendingRewardRequest;
        if (pending == null) {
            return;
        }
        // The field is cleared before complete, so a new request made from inside the completion
        // is kept and not overwritten.
        this.pendingRewardRequest = null;
        pending.complete(false);
    }

    public final boolean isInterstitialReady() {
        // Refused while an interstitial is showing, while its callback is still pending, or while
        // a rewarded ad is active.
        if (canShowAds() && !this.interstitialShowing && this.interstitialCallback == null && this.activeRewardRequest == null) {
            LevelPlayInterstitialAd interstitial = this.interstitialAd;
            // A loaded interstitial counts as ready for 45 minutes.
            if (interstitial != null && interstitial.isAdReady() && SystemClock.elapsedRealtime() - this.interstitialLoadedAt < 2700000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues a rewarded request: shown at once when an ad is ready, else after the load that this
     * starts (onAdLoaded shows the pending request). Without a rewarded ad, or while ads can't
     * show or another rewarded ad runs, the request ends with false.
     */
    public final void requestRewarded(RewardRequest request) {
        LevelPlayRewardedAd rewarded = this.rewardedAd;
        if (rewarded == null || !canShowAds() || this.activeRewardRequest != null) {
            request.complete(false);
            return;
        }
        // An earlier request that is still waiting ends with false; only the newest one waits.
        cancelPendingReward();
        this.pendingRewardRequest = request;
        if (rewarded.isAdReady()) {
            showPendingRewarded();
        } else if (!this.rewardedLoading) {
            this.rewardedLoading = true;
            this.rewardedRequestedAt = SystemClock.elapsedRealtime();
            load(rewarded);
        }
    }

    /** How long an ad load may run before it is given up (AdLoadTask kind 1). */
    public static final long LOAD_TIMEOUT_MS = 30000L;
    /** The ad (rewarded or interstitial) whose load AdLoadTask kind 0 starts. */
    public Object nextLoad;

    /** Loads ad (its loading flag and request time set) through AdLoadTask, whose kind 1 gives it up after LOAD_TIMEOUT_MS. */
    public final void load(Object ad) {
        this.nextLoad = ad;
        // Kind 0 runs at once on the calling thread, while kind 1 is posted to run LOAD_TIMEOUT_MS
        // later.
        new AdLoadTask(this, 0).run();
        this.handler.postDelayed(new AdLoadTask(this, 1), LOAD_TIMEOUT_MS);
    }

    public final void startLoading() {
        Object ad = this.nextLoad;
        // nextLoad is cleared as it is read, so a second startLoading without a new load does
        // nothing.
        this.nextLoad = null;
        if (ad instanceof LevelPlayRewardedAd) {
            ((LevelPlayRewardedAd) ad).loadAd();
        } else if (ad != null) {
            ((LevelPlayInterstitialAd) ad).loadAd();
        }
    }

    public final boolean isLoading() {
        return this.rewardedLoading || this.interstitialLoading;
    }

    /** Whether a load (its flag and request time) has run LOAD_TIMEOUT_MS or longer. */
    private static boolean overdue(boolean loading, long requestedAt) {
        // Because the test is >=, a load counts as overdue at exactly 30000 ms; for example, a
        // load requested at 5000 and checked at 35000 is overdue.
        return loading && SystemClock.elapsedRealtime() - requestedAt >= LOAD_TIMEOUT_MS;
    }

    /** Reports each load that has run past its time as failed with error. */
    public final void handleError(java.io.IOException error) {
        // This only logs: the loading flags are left as they are. Rewarded is checked before
        // interstitial.
        if (overdue(this.rewardedLoading, this.rewardedRequestedAt)) {
            report(this, "rewarded", false, this.rewardedRequestedAt, error.getMessage(), -1, 0);
        }
        if (overdue(this.interstitialLoading, this.interstitialRequestedAt)) {
            report(this, "interstitial", false, this.interstitialRequestedAt, error.getMessage(), -1, 0);
        }
    }

    /** Gives up each load that has run past its time, as a failed load: backoff, and the pending reward ends. */
    public final void cancelLoading() {
        long now = SystemClock.elapsedRealtime();
        if (overdue(this.interstitialLoading, this.interstitialRequestedAt)) {
            this.interstitialLoading = false;
            // Giving up counts as a failure for the backoff, and both ads use the same now.
            this.interstitialBackoff.scheduleNext(now);
        }
        if (overdue(this.rewardedLoading, this.rewardedRequestedAt)) {
            this.rewardedLoading = false;
            this.rewardedBackoff.scheduleNext(now);
            // The waiting rewarded request ends with false; an active one is left alone.
            cancelPendingReward();
        }
    }

    public final void showPendingRewarded() {
        RewardRequest pending = this.pendingRewardRequest;
        if (pending == null) {
            return;
        }
        // An interstitial awaiting its callback, or a reward that is already active, blocks the
        // show.
        if (canShowAds() && this.interstitialCallback == null && this.activeRewardRequest == null) {
            LevelPlayRewardedAd rewarded = this.rewardedAd;
            if (rewarded != null && rewarded.isAdReady()) {
                this.pendingRewardRequest = null;
                // The request becomes active before showAd, so it is already set when the show
                // begins.
                this.activeRewardRequest = pending;
                this.rewardedLoadedAt = 0L;
                rewarded.showAd(this.activity);
                return;
            }
        }
        // If any check above fails, the pending request ends with false instead of being left
        // waiting.
        cancelPendingReward();
    }
}
