package app.core;

/** Counts how long playback has been idle and asks for an output reset after five minutes. */
public final class PlaybackWatchdog {
    public long idleTimeMs;
    /** Holds the PlayerOutput to reset. */
    public final ValueHolder holder = new ValueHolder();
}
