package app.core;

/** The typeface a paragraph resolved last (typeface), after the one before it (previous). */
public final class TypefaceTracker {
    public final Object typeface;
    public final TypefaceTracker previous;

    public TypefaceTracker(TypefaceResult result, TypefaceTracker previous) {
        this.typeface = result.value;
        this.previous = previous;
    }
}
