package app.core;

/** Accent colours of the app's theme (Compose colour longs). */
public final class ThemeColors {
    public static final long primary = ComposeNode.colorOf(0xFFF2B33DL);
    public static final long primaryBorder = ComposeNode.colorOf(0xFFF2B33DL);
    /** The text colours under the names the home-customisation header reads. */
    public static final long PRIMARY_TEXT = AppColors.textPrimary;
    public static final long SECONDARY_TEXT = AppColors.textSecondary;

    private ThemeColors() {
    }
}
