package app.core;

/** The consent screens' colours from the portal's theme (ARGB; null where the theme gives none). */
public final class ColorScheme {
    public Integer backgroundColor;
    public Integer textColor;
    public Integer linkColor;
    public Integer accentColor;
    public Integer toolbarBackground;
    public Integer searchBackground;
    public Integer searchTextColor;
    public Integer poweredByColor;
}
