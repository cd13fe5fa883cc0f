package app.core;

/** Colours of the app's screens (Compose colour longs). */
public final class Palette {
    public static final long LIGHT_GREEN = ComposeNode.colorOf(0xFF90EE90L);

    /** The review prompt's star, title, body text and card border. */
    public static final long starColor = ComposeNode.colorOf(0xFFFFC247L);
    public static final long titleColor = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long bodyColor = ComposeNode.colorOf(0xFFB8C0CCL);
    public static final long borderColor = ComposeNode.colorOf(0x33FFFFFFL);

    /** The screen text slots' secondary text (notes, loading lines) and help text. */
    public static final long mutedColor = ComposeNode.colorOf(0xFF9AA4B2L);
    public static final long helpColor = ComposeNode.colorOf(0xFFB8C0CCL);
    /** The web checkout's help text. */
    public static final long labelColor = helpColor;

    /** The daily reward paywall's brand line, card border and texts. */
    public static final long brand = AppColors.accent;
    public static final long accent = ColorKt.accent;
    public static final long textPrimary = AppColors.textPrimary;
    public static final long textSecondary = AppColors.textSecondary;

    /** The text of a focused Discover button. */
    public static final long HIGHLIGHT = ComposeNode.colorOf(0xFFFFFFFFL);

    private Palette() {
    }
}
