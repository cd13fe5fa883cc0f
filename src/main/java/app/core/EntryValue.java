package app.core;

/** The token of one run of a work (WorkManager's StartStopToken). */
public final class EntryValue {
    public final EntryKey key;

    public EntryValue(EntryKey key) {
        this.key = key;
    }
}
