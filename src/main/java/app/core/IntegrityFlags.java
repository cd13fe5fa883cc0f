package app.core;

/** Set once the integrity check reports a modified app. */
public final class IntegrityFlags {
    public static volatile boolean tampered;

    private IntegrityFlags() {
    }
}
