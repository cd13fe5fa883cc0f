/*
 * Implements the LevelPlay rewarded-ad callbacks for load, load failure, display and reward with
 * empty bodies, so events that reach it have no effect.
 */
package app.core;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

/** A rewarded-ad listener that ignores every event (swapped in when a controller is destroyed). */
public final class RewardedCallbacks implements LevelPlayRewardedAdListener {
    /**
     * One shared instance is enough, because the listener holds no state.
     */
    public static final RewardedCallbacks emptyListener = new RewardedCallbacks();

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
    }

    /**
     * A reward delivered here grants nothing, since the body is empty.
     */
    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
    }
}
