package app.core;

/** A state as read (its current value), under the name some files use; every StateHolder is one. */
public interface StateValue {
    Object getValue();
}
