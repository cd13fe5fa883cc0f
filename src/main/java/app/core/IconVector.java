package app.core;

/** An icon (Compose's ImageVector); the stand-in shows it as one glyph. */
public final class IconVector {
    public final String glyph;

    public IconVector(String glyph) {
        this.glyph = glyph;
    }
}
