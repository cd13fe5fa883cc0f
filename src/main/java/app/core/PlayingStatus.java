package app.core;

/** The playback status of a player that is playing. */
public final class PlayingStatus implements AppSettings {
    public static final PlayingStatus INSTANCE = new PlayingStatus();

    private PlayingStatus() {
    }
}
