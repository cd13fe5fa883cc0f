package app.core;

/** Surface colours of the app's theme (Compose colour longs). */
public final class PaletteColors {
    public static final long onSurface = ComposeNode.colorOf(0xFFF3EDE2L);
    public static final long focusedBackground = ComposeNode.colorOf(0xFF3A2E1AL);
    public static final long outline = ComposeNode.colorOf(0xFF4A4032L);

    private PaletteColors() {
    }
}
