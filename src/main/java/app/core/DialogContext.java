package app.core;

/** The receiver of a disposable effect's body (Compose's DisposableEffectScope). */
public class DialogContext {
    public DialogContext() {
    }
}
