package app.core;

/** The preload policy's settings: the index playing now, whether preloading is on, and whether to preload less. */
public final class PreloadConfig {
    public int playingIndex;
    public boolean enabled = true;
    public boolean shortDelays;
}
