/*
 * Holds the fixed inputs that a framework SQLite open helper is built from, plus one mutable
 * write-ahead logging flag.
 */
package app.core;

import android.content.Context;

/** What a framework SQLite open helper is built from (name null = in-memory database). */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final ByteBlock callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    /**
     * Defaults to false because the constructor leaves it unset, so it can only change after
     * construction.
     */
    public boolean writeAheadLoggingEnabled;

    public DatabaseConfig(Context context, String name, ByteBlock callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
