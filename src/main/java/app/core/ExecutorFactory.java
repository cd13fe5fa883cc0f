package app.core;

/** Makes a component from a component container (Firebase's ComponentFactory for executors). */
public interface ExecutorFactory {
    Object getExecutor(EventPayload container);
}
