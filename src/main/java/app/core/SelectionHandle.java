package app.core;

/** Handles a selection request; answers whether it was taken. */
public interface SelectionHandle {
    Object select(Object request);
}
