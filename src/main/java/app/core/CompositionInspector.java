package app.core;

/** Finds where a value is kept in a composition (for inspection tools). */
public final class CompositionInspector {
    public final Composer composer;

    public CompositionInspector(Composer composer) {
        this.composer = composer;
    }
}
