package app.core;

public interface Defaults {
    /**
     * Single shared instance, so every implementer sees the same entry.
     */
    public static final DefaultEntry defaultValue = DefaultEntry.INSTANCE;
}
