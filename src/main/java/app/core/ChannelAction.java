package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2 (the channel view's channel action): marks the channel temporarily unavailable in the
 * household preferences and takes it out of the channels the view zaps through.
 */
public final class ChannelAction implements Function0 {
    public final Channel channel;
    public final ChannelPreferences preferences;
    public final MutableState filteredChannels;
    public final int kind;

    public ChannelAction(Channel channel, ChannelPreferences preferences, MutableState channels,
            MutableState filteredChannels, int kind) {
        this.channel = channel;
        this.preferences = preferences;
        this.filteredChannels = filteredChannels;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        preferences.markTemporarilyUnavailable(channel.id);
        List shown = (List) filteredChannels.getValue();
        if (shown != null && shown.contains(channel)) {
            List rest = new ArrayList(shown);
            rest.remove(channel);
            filteredChannels.setValue(rest);
        }
        return Unit.INSTANCE;
    }
}
