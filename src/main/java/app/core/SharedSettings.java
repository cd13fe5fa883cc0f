package app.core;

/** Shared settings held for the app helpers. */
public final class SharedSettings {
}
