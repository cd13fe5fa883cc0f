package app.core;

/** The kind of an ad break before playback; a mandatory break counts down from the configured seconds. */
public enum BreakType {
    MANDATORY_BREAK
}
