package app.core;

/** A paragraph's font resolver (a TypefaceResolver) and the typeface it resolved last. */
public final class ParagraphState {
    public final Object fontResolver;
    public TypefaceTracker typefaceTracker;

    public ParagraphState(Object fontResolver) {
        this.fontResolver = fontResolver;
    }
}
