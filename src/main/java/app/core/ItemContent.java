package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A channel list's item (the home list's channel items, DeferredBlock kind 1, and the channel
 * grids): the tile of channels' element at the item's index, with its name in the interface
 * language, a star when favorites holds it, its focus requester (requesters, by id: the tile with
 * focusedId asks for focus), its keys (keysOf the index), onOpen of the channel on a click and
 * onFocus of its id when it gets focus; selected tiles show in the accent colour.
 */
public final class ItemContent implements Function4 {
    public final List channels;
    public final Map requesters;
    public final boolean selected;
    public final String focusedId;
    public final Set favorites;
    public final Function1 onOpen;
    public final Function1 onFocus;
    public final Function1 keysOf;

    public ItemContent(List channels, Map requesters, boolean selected, String focusedId, Set favorites, Function1 onOpen,
            Function1 onFocus, Function1 keysOf) {
        this.channels = channels;
        this.requesters = requesters;
        this.selected = selected;
        this.focusedId = focusedId;
        this.favorites = favorites;
        this.onOpen = onOpen;
        this.onFocus = onFocus;
        this.keysOf = keysOf;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composerObj, Object changed) {
        Composer c = (Composer) composerObj;
        Channel channel = (Channel) channels.get((Integer) index);
        String name = HomeContent.nameOf(channel, new ChannelPreferences(c.host.getContext()).getInterfaceLanguage());
        AccentColor requester = (AccentColor) requesters.computeIfAbsent(channel.id, id -> new AccentColor());
        Function0 open = () -> onOpen.invoke(channel);
        Function1 focused = hasFocus -> {
            if (Boolean.TRUE.equals(hasFocus)) {
                onFocus.invoke(channel.id);
            }
            return Unit.INSTANCE;
        };
        Modifier tile = EmptyModifier.INSTANCE.with("width", 200.0f).with("padding", new float[]{6, 6, 6, 6})
                .with("clickable", open).with("onKeyEvent", keysOf.invoke(index)).with("onFocusChanged", focused)
                .with("contentDescription", name).with("testTag", "channel_" + channel.id)
                .with(channel.id.equals(focusedId) ? "focusRequest" : "focusRequester", requester);
        if (selected) {
            tile = tile.with("background", ColorKt.accent);
        }
        c.startMovableGroup(-1517003722, channel.id);
        HomeContent.column(c, tile, () -> {
            AppHelpers.ChannelTile(new ChannelItem(name, channel.country, "", channel.logoResName, channel.logoUrl),
                    EmptyModifier.INSTANCE.with("height", 112.0f).with("fillMaxWidth", 1.0f), ContentScaleDefaults.primary, 8, c, 0);
            if (favorites != null && favorites.contains(channel.id)) {
                HomeContent.text(c, "\u2605", ColorKt.accent, 14, false, EmptyModifier.INSTANCE.with("testTag", "favorite_" + channel.id));
            }
        });
        c.endMovableGroup();
        return Unit.INSTANCE;
    }
}
