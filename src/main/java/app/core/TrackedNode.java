package app.core;

/** A slot value that a collector tracks when it meets it. */
public interface TrackedNode {
}
