package app.core;

/** A mutable state under another name (the same objects as StateHolder and MutableState). */
public interface ObservableState extends MutableState {
    Object getValue();

    void setValue(Object value);
}
