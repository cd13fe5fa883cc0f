package app.core;

import android.database.sqlite.SQLiteDatabase;

/** A binding to a host object (a view or a database driver). */
public class HostBinding {
    public final Object target;

    public HostBinding(Object target) {
        this.target = target;
    }

    /** Opens (creating if needed) the SQLite database at the path; ":memory:" is an in-memory database. */
    public SQLiteDatabase open(String path) {
        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }
}
