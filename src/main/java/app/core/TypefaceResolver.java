package app.core;

import android.graphics.Typeface;

/** Resolves a span's font (Compose's FontFamily.Resolver) to an Android typeface by family name, weight and style. */
public final class TypefaceResolver {
    public TypefaceResult resolve(FontFamilySpec family, FontWeight weight, int style, int synthesis) {
        int androidStyle = (weight.isBold() ? Typeface.BOLD : 0) | (style == 1 ? Typeface.ITALIC : 0);
        return new TypefaceResult(Typeface.create(family == null ? null : family.name, androidStyle));
    }
}
