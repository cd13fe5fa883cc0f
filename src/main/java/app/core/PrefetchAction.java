package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submits the channel-number entry (the main screen's number/search text): opens the channel that
 * the entry matched (focusedChannel) within the channels on show, and clears the entry. Kind 0 is
 * the home's, kind 1 the channel view's; both do the same. Nothing opens while nothing matched.
 * The list state, region, route and paging values it is built with are not needed for that.
 */
public final class PrefetchAction implements Function0 {
    public final MutableState focusedChannel;
    public final ChannelPreferences preferences;
    public final MutableState entryText;
    public final MutableLongState openedAt;
    public final MutableState liveViewMode;
    public final MutableIntState position;
    public final MutableState channels;
    public final MutableState filteredChannels;
    public final MutableState focusedId;
    public final int kind;

    public PrefetchAction(MutableState focusedChannel, ItemLayoutConfig listState, ChannelPreferences preferences,
            MutableState entryText, MutableLongState openedAt, MutableLongState confirmedAt, MutableState prefetchState,
            MutableState liveViewMode, MutableState route, MutableState region, MutableIntState position,
            MutableIntState secondIndex, MutableState channels, MutableState filteredChannels, MutableState pageToken,
            MutableState focusedId, MutableState itemList, MutableState filterText, int kind) {
        this.focusedChannel = focusedChannel;
        this.preferences = preferences;
        this.entryText = entryText;
        this.openedAt = openedAt;
        this.liveViewMode = liveViewMode;
        this.position = position;
        this.channels = channels;
        this.filteredChannels = filteredChannels;
        this.focusedId = focusedId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Channel channel = (Channel) focusedChannel.getValue();
        entryText.setValue("");
        if (channel != null) {
            List shown = (List) filteredChannels.getValue();
            if (shown == null || !shown.contains(channel)) {
                shown = (List) channels.getValue();
            }
            ChannelNavigation.open(channel, shown, liveViewMode, filteredChannels, focusedId, preferences, openedAt,
                    position);
        }
        return Unit.INSTANCE;
    }
}
