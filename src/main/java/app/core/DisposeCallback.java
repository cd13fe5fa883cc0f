package app.core;

/** What a disposable effect's body returns: dispose() runs when the effect leaves the composition. */
public interface DisposeCallback extends DisposableEffectResult {
    void dispose();
}
