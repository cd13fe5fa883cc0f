package app.core;

/** An action run on a value (a listener-set event). */
public interface ActionHandler {
    void invoke(Object value);
}
