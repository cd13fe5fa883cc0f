package app.core;

/**
 * The theme colours of the update screen, as Compose colour longs. The app's own values are not in
 * the tree; these are the stand-in's: an amber accent on dark pages.
 */
public final class Colors {
    public static final long ACCENT = ComposeNode.colorOf(0xFFFFC83DL);
    public static final long SUBTITLE = ComposeNode.colorOf(0xFFB8C0CCL);
    public static final long GRADIENT_START = ComposeNode.colorOf(0xFFFFD45CL);
    public static final long GRADIENT_END = ComposeNode.colorOf(0xFFFF9F1CL);

    private Colors() {
    }
}
