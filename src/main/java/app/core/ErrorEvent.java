package app.core;

/** A result that a composition's observers drop. */
public interface ErrorEvent {
}
