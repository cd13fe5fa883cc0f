package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One request to show a rewarded ad: the action run when the reward is earned, and the callback
 * told once, when the request ends, whether the ad was shown.
 */
public class RewardRequest {
    public final Function0 onRewarded;
    public final Function1 onComplete;
    public boolean shown;
    public boolean rewarded;
    public boolean completed;

    public RewardRequest(Function0 onRewarded, Function1 onComplete) {
        this.onRewarded = onRewarded;
        this.onComplete = onComplete;
    }

    /** Ends the request; later calls do nothing. */
    public void complete(boolean shown) {
        if (this.completed) {
            return;
        }
        this.completed = true;
        this.onComplete.invoke(shown);
    }

    /** The ad closed: ends the request with whether it was shown. */
    public void notifyClosed(boolean shown) {
        complete(shown);
    }
}
