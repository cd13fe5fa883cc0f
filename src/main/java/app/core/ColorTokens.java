/*
 * Holds the scheme's colours as static colour longs, each made once during class initialisation by
 * passing an ARGB literal to ComposeNode.colorOf. Readers get the packed long directly, with no
 * conversion at the place of use.
 */
package app.core;

/** The Material 3 baseline light colours (Compose colour longs). */
public final class ColorTokens {
    public static final long primary = ComposeNode.colorOf(0xFF6750A4L);
    /**
     * onPrimary, onSecondary, onTertiary and onError all pass this same literal, as
     * ColorValue.white does, yet each is its own field, so changing one leaves the others as they
     * are.
     */
    public static final long onPrimary = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long primaryContainer = ComposeNode.colorOf(0xFFEADDFFL);
    public static final long onPrimaryContainer = ComposeNode.colorOf(0xFF21005DL);
    public static final long inversePrimary = ComposeNode.colorOf(0xFFD0BCFFL);
    public static final long secondary = ComposeNode.colorOf(0xFF625B71L);
    public static final long onSecondary = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long secondaryContainer = ComposeNode.colorOf(0xFFE8DEF8L);
    public static final long onSecondaryContainer = ComposeNode.colorOf(0xFF1D192BL);
    public static final long tertiary = ComposeNode.colorOf(0xFF7D5260L);
    public static final long onTertiary = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long tertiaryContainer = ComposeNode.colorOf(0xFFFFD8E4L);
    public static final long onTertiaryContainer = ComposeNode.colorOf(0xFF31111DL);
    /**
     * background and surface take the same literal, as do onBackground and onSurface; they are
     * separate fields and must be edited together to stay equal.
     */
    public static final long background = ComposeNode.colorOf(0xFFFFFBFEL);
    public static final long onBackground = ComposeNode.colorOf(0xFF1C1B1FL);
    public static final long surface = ComposeNode.colorOf(0xFFFFFBFEL);
    public static final long onSurface = ComposeNode.colorOf(0xFF1C1B1FL);
    public static final long surfaceVariant = ComposeNode.colorOf(0xFFE7E0ECL);
    public static final long onSurfaceVariant = ComposeNode.colorOf(0xFF49454FL);
    public static final long inverseSurface = ComposeNode.colorOf(0xFF313033L);
    public static final long inverseOnSurface = ComposeNode.colorOf(0xFFF4EFF4L);
    public static final long error = ComposeNode.colorOf(0xFFB3261EL);
    public static final long onError = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long errorContainer = ComposeNode.colorOf(0xFFF9DEDCL);
    public static final long onErrorContainer = ComposeNode.colorOf(0xFF410E0BL);
    public static final long outline = ComposeNode.colorOf(0xFF79747EL);
    public static final long outlineVariant = ComposeNode.colorOf(0xFFCAC4D0L);
    /**
     * Same literal as ColorValue.black.
     */
    public static final long scrim = ComposeNode.colorOf(0xFF000000L);

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ColorTokens() {
    }
}
