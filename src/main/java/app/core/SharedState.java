package app.core;

/** Shared state held for the app helpers. */
public final class SharedState {
}
