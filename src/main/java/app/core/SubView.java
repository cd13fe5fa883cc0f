package app.core;

/** A child view that can be disposed. */
public interface SubView {
    void dispose();
}
