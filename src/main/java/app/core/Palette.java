package app.core;

/** Colours of the app's screens (Compose colour longs). */
public final class Palette {
    public static final long LIGHT_GREEN = ComposeNode.colorOf(0xFF90EE90L);

    private Palette() {
    }
}
