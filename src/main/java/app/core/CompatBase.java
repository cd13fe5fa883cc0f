package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Makes typefaces from provider fonts (androidx's TypefaceCompat), and a state check helper. */
public class CompatBase {
    /** Throws IllegalStateException when expression is false (media3's Assertions.checkState). */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The typeface of fonts in style (Typeface.NORMAL, BOLD, ...), or null when none can be made. */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
