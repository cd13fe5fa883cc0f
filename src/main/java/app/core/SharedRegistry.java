package app.core;

/** A shared registry held for the app helpers. */
public final class SharedRegistry {
}
