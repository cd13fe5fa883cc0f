package app.core;

/** A consent SDK session: its screen configuration, once loaded. */
public final class CmpSession {
    public CmpSessionConfig config;
}
