package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Opens a channel from the home (a tile's click, HomeContent's onOpenChannel): invoke(channel,
 * shown) opens channel in the channel view, zapping through the list the home showed it in (all
 * channels when that list is empty). The other values it is built with are not needed for that.
 */
public final class TrackAction implements Function2 {
    public final ChannelPreferences preferences;
    public final MutableLongState openedAt;
    public final MutableState liveViewMode;
    public final MutableIntState position;
    public final MutableState channels;
    public final MutableState filteredChannels;
    public final MutableState focusedId;

    public TrackAction(MutableState showNav, ItemLayoutConfig listState, ChannelPreferences preferences,
            MutableState entryText, MutableLongState openedAt, MutableLongState confirmedAt, MutableState prefetchState,
            MutableState liveViewMode, MutableState route, MutableState region, MutableIntState position,
            MutableIntState secondIndex, MutableState channels, MutableState filteredChannels, MutableState pageToken,
            MutableState focusedId, MutableState itemList, MutableState filterText) {
        this.preferences = preferences;
        this.openedAt = openedAt;
        this.liveViewMode = liveViewMode;
        this.position = position;
        this.channels = channels;
        this.filteredChannels = filteredChannels;
        this.focusedId = focusedId;
    }

    @Override
    public Object invoke(Object channel, Object shown) {
        List list = shown instanceof List && !((List) shown).isEmpty() ? (List) shown : (List) channels.getValue();
        ChannelNavigation.open((Channel) channel, list, liveViewMode, filteredChannels, focusedId, preferences,
                openedAt, position);
        return Unit.INSTANCE;
    }
}
