package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Retry" in the channel view: the channel is no longer marked temporarily unavailable and its
 * watch clock (openedAt) restarts, which is the time the channel's playback is asked for anew.
 */
public final class ChannelRetryAction implements Function0 {
    public final Channel channel;
    public final ChannelPreferences preferences;
    public final MutableLongState openedAt;

    public ChannelRetryAction(Channel channel, ChannelPreferences preferences, MutableState channels,
            MutableState filteredChannels, MutableState prefetchState, MutableLongState openedAt) {
        this.channel = channel;
        this.preferences = preferences;
        this.openedAt = openedAt;
    }

    @Override
    public Object invoke() {
        preferences.removeTemporarilyUnavailable(channel.id);
        openedAt.set(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
