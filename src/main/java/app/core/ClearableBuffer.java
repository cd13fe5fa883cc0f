package app.core;

/** A buffer that can be emptied. */
public interface ClearableBuffer {
    void clear();
}
