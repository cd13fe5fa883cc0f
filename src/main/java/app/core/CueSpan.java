package app.core;

/** The settings that crash-report sending waits for. */
public final class CueSpan {
}
