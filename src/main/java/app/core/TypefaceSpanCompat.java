package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** A span that draws and measures its text in a typeface (kind 1: a span style's resolved font). */
public final class TypefaceSpanCompat extends MetricAffectingSpan {
    public final Typeface typeface;
    public final int kind;

    public TypefaceSpanCompat(Typeface typeface, int kind) {
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
