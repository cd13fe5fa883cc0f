package app.core;

/** A mutable state under the name the contact links use (the same objects as StateHolder). */
public interface StateCell {
    Object getValue();

    void setValue(Object value);
}
