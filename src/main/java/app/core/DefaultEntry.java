package app.core;

/** The one shared default entry that Defaults.defaultValue names. */
public final class DefaultEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

    private DefaultEntry() {
    }
}
