package app.core;

import android.graphics.Typeface;

/** A font of the consent screens: typeface and size in sp (each null when not set). */
public final class FontStyle {
    public final Typeface typeface;
    public final Number size;

    public FontStyle(Typeface typeface, Number size) {
        this.typeface = typeface;
        this.size = size;
    }
}
