package app.core;

/** A resolved typeface (Compose's TypefaceResult): value is the android.graphics.Typeface. */
public final class TypefaceResult {
    public final Object value;

    public TypefaceResult(Object value) {
        this.value = value;
    }
}
