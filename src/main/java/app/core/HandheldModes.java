package app.core;

/** The companion of the handheld modes. */
public final class HandheldModes {
    public static final HandheldModes INSTANCE = new HandheldModes();

    private HandheldModes() {
    }
}
