package app.core;

/** A shared cache held for the app helpers. */
public final class SharedCache {
}
