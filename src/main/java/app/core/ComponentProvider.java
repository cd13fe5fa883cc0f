package app.core;

/** Creates a component from the container of its dependencies (Firebase's ComponentFactory). */
public interface ComponentProvider {
    Object createComponent(EventPayload container);
}
