/*
 * Keeps the arguments of one ChannelInfoOverlay call so the composer can rerun that overlay for
 * the same channel when it restarts it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.ChannelInfoOverlay with its arguments. */
public final class ChannelInfoRestart implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final ChannelItem channel;

    public ChannelInfoRestart(int changedFlags, int kind, ChannelItem channel) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the stored flags with bit 1 set and ignores the changed argument.
        AppHelpers.ChannelInfoOverlay(channel, (Composer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
