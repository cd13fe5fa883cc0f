package app.core;

/** The theme's typography local (Material's LocalTypography); without a provider, a typography with no style of its own. */
public final class TypographyLocals {
    public static final CompositionKey LOCAL_TYPOGRAPHY = new CompositionKey(() -> new TypographySet(null));

    private TypographyLocals() {
    }
}
