package app.core;

/** Owns a database's connection pool (Room's RoomConnectionManager). */
public final class DatabaseConnectionManager {
    public final DatabaseConnectionPool connectionPool;

    public DatabaseConnectionManager(DatabaseConnectionPool connectionPool) {
        this.connectionPool = connectionPool;
    }
}
