package app.core;

/** A queue of work. */
public interface WorkQueue {
}
