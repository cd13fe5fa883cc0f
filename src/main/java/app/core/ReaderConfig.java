package app.core;

/** The text context menu's reading settings; the stand-in has none to apply. */
public final class ReaderConfig {
}
