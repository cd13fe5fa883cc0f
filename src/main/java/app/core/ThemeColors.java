package app.core;

/** Accent colours of the app's theme (Compose colour longs). */
public final class ThemeColors {
    public static final long primary = ComposeNode.colorOf(0xFFF2B33DL);
    public static final long primaryBorder = ComposeNode.colorOf(0xFFF2B33DL);

    private ThemeColors() {
    }
}
