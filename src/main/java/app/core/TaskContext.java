package app.core;

/** The context a data store's migrations are produced for. */
public interface TaskContext {
}
