package app.core;

/** What a DisposableEffect's body returns: run when the effect leaves the composition. */
public interface DisposableEffectResult {
    void dispose();
}
