package app.core;

import android.graphics.Typeface;

/** The consent screens' fonts: bold and regular, each null when the style names none. */
public final class FontPair {
    public final Typeface bold;
    public final Typeface regular;

    public FontPair(Typeface bold, Typeface regular) {
        this.bold = bold;
        this.regular = regular;
    }
}
