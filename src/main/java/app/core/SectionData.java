package app.core;

/** The enter transition of animated content (Compose's EnterTransition); the stand-in jumps to its end. */
public final class SectionData {
}
