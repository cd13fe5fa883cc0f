package app.core;

/**
 * A value the player keeps on two threads (media3's BackgroundThreadStateHandler): one copy for
 * the playback thread and one for the application thread, each with the poster of its thread.
 */
public final class AudioSessionState {
    /** MessagePosters of the playback and the application threads. */
    public final Object playbackPoster;
    public final Object appPoster;
    public Object playbackValue;
    public Object appValue;

    public AudioSessionState(MessagePoster playbackPoster, MessagePoster appPoster, Object initialValue) {
        this.playbackPoster = playbackPoster;
        this.appPoster = appPoster;
        this.playbackValue = initialValue;
        this.appValue = initialValue;
    }
}
