package app.core;

/** The app's palette as Compose colour longs. */
public final class AppColors {
    public static final long surface = ComposeNode.colorOf(0xFF0E1118L);
    public static final long card = ComposeNode.colorOf(0xFF1A1F2BL);
    public static final long textPrimary = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long textSecondary = ComposeNode.colorOf(0xFFB4BAC8L);
    public static final long accent = ComposeNode.colorOf(0xFFF5C518L);
    /** The same text colours under the names the membership status card reads, and its muted expiry line. */
    public static final long primaryText = textPrimary;
    public static final long secondaryText = textSecondary;
    public static final long mutedText = ComposeNode.colorOf(0xFF9AA4B2L);

    private AppColors() {
    }
}
