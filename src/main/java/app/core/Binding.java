package app.core;

/**
 * The constructor's canvasHolder argument is stored as context.
 */
public final class Binding implements BindingSpec {
    public final Object value;
    public final ObserverHolder context;

    public Binding(Object value, ObserverHolder canvasHolder) {
        this.value = value;
        this.context = canvasHolder;
    }
}
