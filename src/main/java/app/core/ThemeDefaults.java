/*
 * Holds a replaceable static theme source, starting at the default instance.
 */
package app.core;

public final class ThemeDefaults {
    private ThemeDefaults() {
    }

    public static ThemeSource defaultTheme = DefaultThemeSource.instance;
}
