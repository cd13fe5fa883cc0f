package app.core;

/** A source that can be reset to its start. */
public interface ResettableSource {
    void reset();
}
