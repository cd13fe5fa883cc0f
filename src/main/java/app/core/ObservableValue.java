package app.core;

/** A mutable state under another name the player tasks use (the same objects as StateHolder). */
public interface ObservableValue<T> {
    T getValue();

    void setValue(T value);
}
