package app.core;

import android.content.Context;

/** Settings of the database open helper. */
public final class OpenHelperConfig {
    /** Flags of the open helper; read when a corrupt database is handled. */
    public static int flags;

    private OpenHelperConfig() {
    }

    /** As one helper's settings (SupportSQLiteOpenHelper.Configuration): context, database name, callback and flags. */
    public Context context;
    public String name;
    public ByteBlock callback;
    public boolean noBackupDirectory;
    public boolean allowDataLoss;

    public OpenHelperConfig(Context context, String name, ByteBlock callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
