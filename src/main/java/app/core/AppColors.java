package app.core;

/** The app's palette as Compose colour longs. */
public final class AppColors {
    public static final long surface = ComposeNode.colorOf(0xFF0E1118L);
    public static final long card = ComposeNode.colorOf(0xFF1A1F2BL);
    public static final long textPrimary = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long textSecondary = ComposeNode.colorOf(0xFFB4BAC8L);
    public static final long accent = ComposeNode.colorOf(0xFFF5C518L);

    private AppColors() {
    }
}
