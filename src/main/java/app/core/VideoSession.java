package app.core;

/**
 * An ad session bound to a player (media3 IMA's AdTagLoader): its ad playback state, whether it
 * was active, the ads manager's messenger, the player it waits to leave, and the volume and
 * progress it kept when it left.
 */
public final class VideoSession {
    public PlaybackState state = PlaybackState.UNSET;
    public boolean wasActive;
    public boolean useDuration;
    public AdMessenger adMessenger;
    public PlayerHandle pending;
    public int percentage;
    public long adPositionMs;
    public long adDurationMs = -1L;
    public long contentPositionMs;
    public long contentDurationMs = -1L;
    public long[] cachedA;
    public long[] cachedB;

    /** The ad progress: {position ms, duration ms}. */
    public long[] computeA() {
        return new long[]{adPositionMs, adDurationMs};
    }

    /** The content progress: {position ms, duration ms}. */
    public long[] computeB() {
        return new long[]{contentPositionMs, contentDurationMs};
    }
}
