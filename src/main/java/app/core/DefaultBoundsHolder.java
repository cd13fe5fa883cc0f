package app.core;

/** The default bounds provider holder (the companion of WindowBoundsProvider). */
public final class DefaultBoundsHolder {
    public static final DefaultBoundsHolder DEFAULT = new DefaultBoundsHolder();

    /** The consent screens' fonts (title, body, alternate, secondary); null where the app's style gives none. */
    public static FontStyle titleFont;
    public static FontStyle bodyFont;
    public static FontStyle alternateFont;
    public static FontStyle secondaryFont;
}
