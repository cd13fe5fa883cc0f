/*
 * Wraps the decision about one playback break as a one-argument function that takes a completion
 * callback. An ad-free entitlement runs the callback at once. A mandatory break passes every
 * stored state holder, the player and the callback to ChannelFilter.handleRewardAdResult. Any
 * other break parks the callback in pendingAction when an ads session exists and otherwise runs it
 * at once. All inputs are fixed in the constructor, so each call sees the same values.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BreakInvoker extends BaseFunctionOneArg implements Function1 {
    public final AccessEntitlement $accessEntitlement;
    public final String $contentId;
    public final String $contentTitle;
    public final boolean $isTvPolicy;
    /**
     * Only whether this is null matters here: non-null parks the callback instead of running it.
     */
    public final Session $mobileAdsController;
    public final EventHandler $tvAdPolicyStore;
    /**
     * These state holders and the player are passed unchanged to the mandatory-break handler; this
     * class neither reads nor writes them itself.
     */
    public final StateHolder isAdLoading;
    public final StateHolder isAdShown;
    public final StateHolder isBreakActive;
    public final StateHolder isCompleted;
    public final StateHolder isPaused;
    public final StateHolder isPlaying;
    public final StateHolder isSkipped;
    public final StateHolder hasError;
    public final boolean $isMandatoryBreak;
    public final ExoPlayer $player;
    /**
     * Holds the completion callback for a non-mandatory break when an ads session exists.
     */
    public final StateHolder $pendingAction;
    public final ResourceProvider appStrings;

    public BreakInvoker(AccessEntitlement accessEntitlement, boolean isMandatoryBreak, Session mobileAdsController,
                        boolean isTvPolicy, EventHandler tvAdPolicyStore, ResourceProvider appStrings, String contentId,
                        String contentTitle, StateHolder isBreakActive, StateHolder isPlaying,
                        StateHolder isAdLoading, StateHolder isAdShown, StateHolder hasError,
                        StateHolder isPaused, StateHolder isSkipped, StateHolder isCompleted,
                        ExoPlayer player, StateHolder pendingAction) {
        // Gives the base function type its arity 1, owning class, name and JVM signature as
        // metadata.
        super(1, ColorFactory.class, "beginVodTvMandatoryBreak",
                "MadFlixApp$beginVodTvMandatoryBreak(Lcom/example/tvapp/monetization/AccessEntitlement;ZLcom/example/tvapp/monetization/MobileAdsController;ZLcom/example/tvapp/monetization/TvAdPolicyStore;Lcom/example/tvapp/localization/AppStrings;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/media3/exoplayer/ExoPlayer;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V",
                0);
        this.$accessEntitlement = accessEntitlement;
        this.$isMandatoryBreak = isMandatoryBreak;
        this.$mobileAdsController = mobileAdsController;
        this.$isTvPolicy = isTvPolicy;
        this.$tvAdPolicyStore = tvAdPolicyStore;
        this.appStrings = appStrings;
        this.$contentId = contentId;
        this.$contentTitle = contentTitle;
        this.isBreakActive = isBreakActive;
        this.isPlaying = isPlaying;
        this.isAdLoading = isAdLoading;
        this.isAdShown = isAdShown;
        this.hasError = hasError;
        this.isPaused = isPaused;
        this.isSkipped = isSkipped;
        this.isCompleted = isCompleted;
        this.$player = player;
        this.$pendingAction = pendingAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Function0; it is the callback to run once the break is handled.
        Function0 onComplete = (Function0) obj;
        // An ad-free entitlement takes priority over everything else, even a mandatory break.
        if (this.$accessEntitlement.adFree) {
            onComplete.invoke();
        } else if (this.$isMandatoryBreak) {
            BreakType breakType = BreakType.MANDATORY_BREAK;
            ChannelFilter.handleRewardAdResult(this.$accessEntitlement, this.$isMandatoryBreak, this.$isTvPolicy, this.$tvAdPolicyStore, this.appStrings, this.$contentId, this.$contentTitle, this.isBreakActive, this.isPlaying, this.isAdLoading, this.isAdShown, this.hasError, this.isPaused, this.isSkipped, this.isCompleted, this.$player, breakType, onComplete);
        } else {
            if (this.$mobileAdsController != null) {
                // The callback is stored, not run, and the same VoidResult is returned as on the
                // other paths.
                this.$pendingAction.setValue(onComplete);
                return VoidResult.INSTANCE;
            }
            // Without an ads session, a break that is not mandatory is skipped and the callback
            // runs at once.
            onComplete.invoke();
        }
        return VoidResult.INSTANCE;
    }
}
