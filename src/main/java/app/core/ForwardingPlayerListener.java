/*
 * Relays player callbacks to one PlaybackStateUpdater. Position changes and item transitions
 * invalidate before updating, while play-state and repeat-mode changes only update.
 */
package app.core;

public final class ForwardingPlayerListener implements ComponentHolderListener {
    public final PlaybackStateUpdater owner;

    public ForwardingPlayerListener(PlaybackStateUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositionChanged(int i, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
        PlaybackStateUpdater updater = this.owner;
        updater.invalidate();
        updater.update();
    }

    @Override
    public final void onPlayingChanged(boolean z) {
        PlaybackStateUpdater updater = this.owner;
        updater.update();
    }

    @Override
    public final void onItemTransition(PlaybackTimeline timeline, int i) {
        // A transition to an empty timeline leaves the updater alone, with no invalidate or update
        // call.
        if (timeline.isEmpty()) {
            return;
        }
        PlaybackStateUpdater updater = this.owner;
        updater.invalidate();
        updater.update();
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        PlaybackStateUpdater updater = this.owner;
        updater.update();
    }
}
