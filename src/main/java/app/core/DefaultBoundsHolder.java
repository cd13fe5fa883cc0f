package app.core;

/** The default bounds provider holder (the companion of WindowBoundsProvider). */
public final class DefaultBoundsHolder {
    public static final DefaultBoundsHolder DEFAULT = new DefaultBoundsHolder();
}
