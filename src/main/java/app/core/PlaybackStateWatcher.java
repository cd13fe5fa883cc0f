package app.core;

/** Puts its owner's player in a playback state once the watched state is active. */
public final class PlaybackStateWatcher {
    /** Whether the watched state is active. */
    public static final class State {
        public boolean active;
    }

    /** What the player is set to: its playback state and whether it plays when ready. */
    public interface Target {
        void setPlaybackState(int playbackState, boolean playWhenReady);
    }

    /** The owner of the player. */
    public static final class Owner {
        public final Target player;

        public Owner(Target player) {
            this.player = player;
        }
    }

    public final State state = new State();
    public final Owner owner;

    public PlaybackStateWatcher(Owner owner) {
        this.owner = owner;
    }
}
