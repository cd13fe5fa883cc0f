package app.core;

/** The context a rule runs in: the settings (a Settings) it may change. */
public final class EvalContext {
    public Object settings;

    public EvalContext(Object settings) {
        this.settings = settings;
    }
}
