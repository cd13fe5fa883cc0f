/*
 * Keeps the arguments of one AppHelpers.ChannelTile call (tile item, modifier, content scale,
 * padding) so the composer can rerun that tile unchanged when it restarts it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.ChannelTile with its arguments. */
public final class ChannelTileRestart implements Function2 {
    public final ChannelItem channel;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int padding;
    public final int changedFlags;

    public ChannelTileRestart(ChannelItem channel, Modifier modifier, ContentScale contentScale, int padding, int changedFlags) {
        this.channel = channel;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Rebuilds the tile from the stored values alone and ignores the changed argument; the
        // saved flags go in with bit 1 set.
        AppHelpers.ChannelTile(channel, modifier, contentScale, padding, (Composer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
