package app.core;

/** The composition local that tells screens to hold their video playback; false unless provided. */
public final class PlaybackLocals {
    public static final CompositionLocal LOCAL_SUSPENDED = new CompositionLocal(() -> Boolean.FALSE);

    private PlaybackLocals() {
    }
}
