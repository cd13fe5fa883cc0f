package app.core;

public interface Defaults {
    /**
     * Single shared instance, so every implementer sees the same entry.
     */
    public static final DefaultEntry defaultValue = DefaultEntry.INSTANCE;

    /**
     * Whether fast unsafe array access is on for the protobuf writer; the app runs without it.
     */
    boolean enabled = false;

    /** A shared default int; the callers read it only to load this interface. */
    int value = 0;
    /** The text shadow used when a style has none. */
    ShadowStyle SHADOW = ShadowStyle.NONE;
}
