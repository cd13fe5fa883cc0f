package app.core;

/** A slot value that is released when its slots are dropped. */
public interface AnimatableNode {
    void release();
}
