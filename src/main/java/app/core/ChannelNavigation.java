package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening and leaving a channel on the main screen, shared by its handlers: the view mode, the list
 * the channel view zaps through, the remembered home focus and the channel's watch clock.
 */
final class ChannelNavigation {
    private ChannelNavigation() {
    }

    /**
     * Opens channel in the channel view. A non-empty list becomes the channels the view zaps
     * through (filteredChannels) and position the channel's place in it; the home focus (state
     * and household preference) moves to the channel, and its watch clock starts now.
     */
    static void open(Channel channel, List list, MutableState liveViewMode, MutableState filteredChannels,
            MutableState focusedId, ChannelPreferences preferences, MutableLongState openedAt,
            MutableIntState position) {
        if (list != null && !list.isEmpty()) {
            filteredChannels.setValue(new ArrayList(list));
            position.setIntValue(Math.max(list.indexOf(channel), 0));
        }
        focusedId.setValue(channel.id);
        preferences.setHomeFocusedChannel(channel.id);
        openedAt.set(System.currentTimeMillis());
        liveViewMode.setValue(new ErrorState(channel));
    }

    /**
     * Leaves the open channel for home: its watch time counts towards the ad policy unless the
     * entitlement is ad-free, the ad chapters and the parked action of the channel are dropped, and
     * the home focus stays on the channel that was open.
     */
    static void leave(MutableState liveViewMode, MutableLongState openedAt, AdPolicyPreferences adPolicyPreferences,
            AccessEntitlement entitlement, MutableState focusedId, ChannelPreferences preferences,
            MutableState pendingChapter, MutableState activeChapter, MutableState resumePosition) {
        Object mode = liveViewMode.getValue();
        long opened = openedAt.get();
        if (opened > 0L && (entitlement == null || !entitlement.adFree)) {
            adPolicyPreferences.addWatchTime(System.currentTimeMillis() - opened);
        }
        openedAt.set(0L);
        pendingChapter.setValue(null);
        activeChapter.setValue(null);
        resumePosition.setValue(null);
        if (mode instanceof ErrorState && ((ErrorState) mode).channel != null) {
            String id = ((ErrorState) mode).channel.id;
            focusedId.setValue(id);
            preferences.setHomeFocusedChannel(id);
        }
        liveViewMode.setValue(LiveViewModeHome.INSTANCE);
    }
}
