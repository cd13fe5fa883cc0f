package app.core;

/** A result that joins a composition's observers (ListenerHolder.handlers). */
public interface ObservedEvent {
}
