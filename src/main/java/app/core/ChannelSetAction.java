package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The favourite button of the channel view (kind 0) and of the preview (kind 1): toggles the
 * channel among the favourites (state and household preference, PlayerUiHelpers.toggleFavorite).
 */
public final class ChannelSetAction implements Function0 {
    public final Channel channel;
    public final ChannelPreferences preferences;
    public final MutableState favorites;
    public final int kind;

    public ChannelSetAction(Channel channel, ChannelPreferences preferences, MutableState favorites, int kind) {
        this.channel = channel;
        this.preferences = preferences;
        this.favorites = favorites;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PlayerUiHelpers.toggleFavorite(preferences, favorites, channel.id);
        return Unit.INSTANCE;
    }
}
