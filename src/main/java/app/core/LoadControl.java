package app.core;

/** An audio sink as its routing listener reaches it: the receiver that follows the audio output. */
public final class LoadControl {
    public ExoPlayerLogHelper logHelper;
}
