package app.core;

/** An SQLite open helper as the database layer uses it (SupportSQLiteOpenHelper). */
public interface DataSource2 {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    RoomDatabaseHolder getWritableDatabase();

    void close();
}
