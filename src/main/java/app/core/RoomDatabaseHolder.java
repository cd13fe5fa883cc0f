package app.core;

import android.database.sqlite.SQLiteDatabase;

/** An open database as the database layer hands it out (SupportSQLiteDatabase over SQLiteDatabase). */
public final class RoomDatabaseHolder {
    public final SQLiteDatabase database;

    public RoomDatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }
}
