package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Zaps the channel view to another channel (its previous/next): the channel that was open is left
 * as by back (its watch time counts towards the ad policy unless ad-free, its ad chapters and parked
 * action are dropped), then the given channel opens within the same list. The player stays as it is
 * for the new channel; the other values it is built with are not needed for that.
 */
public final class ChannelSelectAction implements Function1 {
    public final AccessEntitlement accessEntitlement;
    public final AdPolicyPreferences adPolicyPreferences;
    public final MutableLongState openedAt;
    public final ChannelPreferences preferences;
    public final MutableState liveViewMode;
    public final MutableIntState position;
    public final MutableState filteredChannels;
    public final MutableState focusedId;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableState resumePosition;

    public ChannelSelectAction(ExoPlayer player, AccessEntitlement accessEntitlement, boolean isWide,
            EventHandler eventHandler, AdPolicyPreferences adPolicyPreferences, Session session,
            MutableLongState openedAt, MutableLongState confirmedAt, MutableState prefetchState,
            MutableState chapterProgress, ItemLayoutConfig listState, ChannelPreferences preferences,
            MutableState entryText, MutableState liveViewMode, MutableState route, MutableState region,
            MutableIntState position, MutableIntState secondIndex, MutableState channels,
            MutableState filteredChannels, MutableState pageToken, MutableState focusedId, MutableState itemList,
            MutableState filterText, MutableState chapterHistory, MutableState pendingChapter,
            MutableState activeChapter, MutableState resumePosition) {
        this.accessEntitlement = accessEntitlement;
        this.adPolicyPreferences = adPolicyPreferences;
        this.openedAt = openedAt;
        this.preferences = preferences;
        this.liveViewMode = liveViewMode;
        this.position = position;
        this.filteredChannels = filteredChannels;
        this.focusedId = focusedId;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.resumePosition = resumePosition;
    }

    @Override
    public Object invoke(Object channel) {
        if (channel != null) {
            ChannelNavigation.leave(liveViewMode, openedAt, adPolicyPreferences, accessEntitlement, focusedId,
                    preferences, pendingChapter, activeChapter, resumePosition);
            ChannelNavigation.open((Channel) channel, (java.util.List) filteredChannels.getValue(), liveViewMode,
                    filteredChannels, focusedId, preferences, openedAt, position);
        }
        return Unit.INSTANCE;
    }
}
