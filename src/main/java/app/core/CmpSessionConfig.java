package app.core;

/** The consent screens' configuration for a session: the fonts they use. */
public final class CmpSessionConfig {
    public Object fonts;
}
