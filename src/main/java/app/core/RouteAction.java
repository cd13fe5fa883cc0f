package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back from the channel view to the home: stops the player and leaves the channel (its watch time
 * counts towards the ad policy unless ad-free, its ad chapters and parked action are dropped, the
 * home focus stays on it). The home's route, region and paging states are kept as they were.
 */
public final class RouteAction implements Function0 {
    public final ExoPlayer player;
    public final AccessEntitlement accessEntitlement;
    public final AdPolicyPreferences adPolicyPreferences;
    public final MutableLongState openedAt;
    public final ChannelPreferences preferences;
    public final MutableState focusedId;
    public final MutableState liveViewMode;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableState resumePosition;

    public RouteAction(ExoPlayer player, AccessEntitlement accessEntitlement, boolean isWide, EventHandler eventHandler,
            AdPolicyPreferences adPolicyPreferences, Session session, MutableLongState openedAt,
            MutableLongState confirmedAt, MutableState prefetchState, MutableState chapterProgress,
            ChannelPreferences preferences, MutableState region, MutableState route, MutableState pageToken,
            MutableState focusedId, MutableIntState thirdIndex, MutableState liveViewMode, MutableState chapterHistory,
            MutableState pendingChapter, MutableState activeChapter, MutableState resumePosition) {
        this.player = player;
        this.accessEntitlement = accessEntitlement;
        this.adPolicyPreferences = adPolicyPreferences;
        this.openedAt = openedAt;
        this.preferences = preferences;
        this.focusedId = focusedId;
        this.liveViewMode = liveViewMode;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.resumePosition = resumePosition;
    }

    @Override
    public Object invoke() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        ChannelNavigation.leave(liveViewMode, openedAt, adPolicyPreferences, accessEntitlement, focusedId, preferences,
                pendingChapter, activeChapter, resumePosition);
        return Unit.INSTANCE;
    }
}
