package app.core;

/** Composition locals of the platform that screens consume: the text input service (each ComposeHostView provides its own). */
public final class PlatformLocals {
    public static final CompositionLocal inputLocal = new CompositionLocal(() -> null);

    private PlatformLocals() {
    }
}
