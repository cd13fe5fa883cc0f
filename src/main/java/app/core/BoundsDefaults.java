package app.core;

/** Shared state of the window bounds helpers. */
public final class BoundsDefaults {
    public static final BoundsDefaults shared = new BoundsDefaults();
}
