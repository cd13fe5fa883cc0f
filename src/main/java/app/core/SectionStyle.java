package app.core;

/** The exit transition of animated content (Compose's ExitTransition); the stand-in jumps to its end. */
public final class SectionStyle {
}
