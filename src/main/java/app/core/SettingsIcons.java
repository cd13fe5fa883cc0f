/*
 * Builds the settings icon anew on each call, as an IconVector holding a single character.
 */
package app.core;

/** The settings icon (Icons.Filled.Settings). */
public final class SettingsIcons {
    private SettingsIcons() {
    }

    public static IconVector settingsIcon() {
        return new IconVector("\u2699");
    }
}
