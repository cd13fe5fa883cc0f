package app.core;

/** Binds edit commands to the field they act on. */
public interface ActionBinder {
    void bind(ActionCallback callback);
}
