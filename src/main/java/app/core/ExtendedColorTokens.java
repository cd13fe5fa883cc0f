/*
 * Holds the baseline light colour scheme as one static long per role, each computed once when the
 * class initialises by passing a hex literal through ComposeNode.colorOf. Because every value
 * comes from a method call, none is a compile-time constant, so callers read the field at run time
 * instead of having it inlined. Several roles share a literal, as noted below, so an edit to one
 * role may need repeating on its twins.
 */
package app.core;

/** The Material 3 baseline light colours with the surface-container and fixed roles (Compose colour longs). */
public final class ExtendedColorTokens {
    /**
     * Every literal in this class starts with the same FF byte; only the lower six hex digits
     * differ between roles.
     */
    public static final long primary = ComposeNode.colorOf(0xFF6750A4L);
    public static final long onPrimary = ComposeNode.colorOf(0xFFFFFFFFL);
    /**
     * Same literal as primaryFixed; onPrimaryContainer likewise matches onPrimaryFixed.
     */
    public static final long primaryContainer = ComposeNode.colorOf(0xFFEADDFFL);
    public static final long onPrimaryContainer = ComposeNode.colorOf(0xFF21005DL);
    /**
     * Shares its literal with primaryFixedDim.
     */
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
     * background, surface and surfaceBright share one literal, and onBackground matches onSurface.
     */
    public static final long background = ComposeNode.colorOf(0xFFFEF7FFL);
    public static final long onBackground = ComposeNode.colorOf(0xFF1D1B20L);
    public static final long surface = ComposeNode.colorOf(0xFFFEF7FFL);
    public static final long onSurface = ComposeNode.colorOf(0xFF1D1B20L);
    public static final long surfaceVariant = ComposeNode.colorOf(0xFFE7E0ECL);
    public static final long onSurfaceVariant = ComposeNode.colorOf(0xFF49454FL);
    public static final long inverseSurface = ComposeNode.colorOf(0xFF322F35L);
    public static final long inverseOnSurface = ComposeNode.colorOf(0xFFF5EFF7L);
    public static final long error = ComposeNode.colorOf(0xFFB3261EL);
    public static final long onError = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long errorContainer = ComposeNode.colorOf(0xFFF9DEDCL);
    public static final long onErrorContainer = ComposeNode.colorOf(0xFF410E0BL);
    public static final long outline = ComposeNode.colorOf(0xFF79747EL);
    public static final long outlineVariant = ComposeNode.colorOf(0xFFCAC4D0L);
    public static final long scrim = ComposeNode.colorOf(0xFF000000L);
    public static final long surfaceBright = ComposeNode.colorOf(0xFFFEF7FFL);
    public static final long surfaceDim = ComposeNode.colorOf(0xFFDED8E1L);
    /**
     * The container tones are declared default, High, Highest, Low, Lowest rather than in tonal
     * order.
     */
    public static final long surfaceContainer = ComposeNode.colorOf(0xFFF3EDF7L);
    public static final long surfaceContainerHigh = ComposeNode.colorOf(0xFFECE6F0L);
    public static final long surfaceContainerHighest = ComposeNode.colorOf(0xFFE6E0E9L);
    public static final long surfaceContainerLow = ComposeNode.colorOf(0xFFF7F2FAL);
    /**
     * Same literal as onPrimary, onSecondary, onTertiary and onError.
     */
    public static final long surfaceContainerLowest = ComposeNode.colorOf(0xFFFFFFFFL);
    /**
     * Each XFixed repeats XContainer and each onXFixed repeats onXContainer; the Dim and
     * FixedVariant values, apart from primaryFixedDim, appear nowhere else in the class.
     */
    public static final long primaryFixed = ComposeNode.colorOf(0xFFEADDFFL);
    public static final long primaryFixedDim = ComposeNode.colorOf(0xFFD0BCFFL);
    public static final long onPrimaryFixed = ComposeNode.colorOf(0xFF21005DL);
    public static final long onPrimaryFixedVariant = ComposeNode.colorOf(0xFF4F378BL);
    public static final long secondaryFixed = ComposeNode.colorOf(0xFFE8DEF8L);
    public static final long secondaryFixedDim = ComposeNode.colorOf(0xFFCCC2DCL);
    public static final long onSecondaryFixed = ComposeNode.colorOf(0xFF1D192BL);
    public static final long onSecondaryFixedVariant = ComposeNode.colorOf(0xFF4A4458L);
    public static final long tertiaryFixed = ComposeNode.colorOf(0xFFFFD8E4L);
    public static final long tertiaryFixedDim = ComposeNode.colorOf(0xFFEFB8C8L);
    public static final long onTertiaryFixed = ComposeNode.colorOf(0xFF31111DL);
    public static final long onTertiaryFixedVariant = ComposeNode.colorOf(0xFF633B48L);

    /**
     * Private and empty, so the class serves only as a holder of static fields.
     */
    private ExtendedColorTokens() {
    }
}
