/*
 * Holds a color state list and a configuration together with a hash of the theme they came from.
 * Only the theme's hashCode is kept, not the Theme object.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeSnapshot(ColorStateList colorstatelist, Configuration configuration1, Resources.Theme theme) {
        colors = colorstatelist;
        configuration = configuration1;
        int i;
        // A null theme is recorded as hash 0, so it cannot be told apart from a theme whose
        // hashCode is 0.
        if(theme == null) {
            i = 0;
        } else {
            i = theme.hashCode();
        }
        themeHash = i;
    }
}
