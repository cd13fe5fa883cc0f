/*
 * Wraps ContextCompat.getColorStateList, which looks up a colour resource id as a ColorStateList
 * for the given context.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** Colour resources as colour state lists (ContextCompat). */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
