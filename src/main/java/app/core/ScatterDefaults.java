package app.core;

/** Shared constants of the slot-table collections (ItemSet, DownloadCallback). */
public final class ScatterDefaults {
    /** The metadata of a table without slots: one group of empty markers. */
    public static final long[] EMPTY_METADATA = {0x8080808080808080L};

    private ScatterDefaults() {
    }
}
