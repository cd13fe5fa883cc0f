package app.core;

/** The source a suspending processor reads from. */
public interface SourceHandle {
}
