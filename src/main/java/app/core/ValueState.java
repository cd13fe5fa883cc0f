package app.core;

/** A mutable state (MutableState) under the name the web code activation uses. */
public interface ValueState {
    Object getValue();

    void setValue(Object value);
}
