package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework SQLite open helper behind a lazily opened database (androidx.sqlite's
 * FrameworkSQLiteOpenHelper.OpenHelper): hands out one wrapper per open database.
 */
public final class DatabaseOpenHelperImpl extends SQLiteOpenHelper {
    public final Context context;
    public final RefHolder dbRef;
    public final ByteBlock callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelperImpl(Context context, String name, RefHolder dbRef, ByteBlock callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The wrapper of the open database, writable or readable; the same wrapper while it stays open. */
    public RoomDatabaseHolder getDatabase(boolean writable) {
        SQLiteDatabase database = writable ? getWritableDatabase() : getReadableDatabase();
        RoomDatabaseHolder holder = (RoomDatabaseHolder) dbRef.value;
        if (holder == null || holder.database != database) {
            holder = new RoomDatabaseHolder(database);
            dbRef.value = holder;
        }
        return holder;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        super.close();
        dbRef.value = null;
    }
}
