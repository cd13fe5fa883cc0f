package app.core;

import android.database.sqlite.SQLiteDatabase;

/** A connection to an open SQLite database (androidx.sqlite's FrameworkSQLiteDatabase). */
public final class DatabaseConnection {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void close() {
        database.close();
    }
}
