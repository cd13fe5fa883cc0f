package app.core;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A database (Room's RoomDatabase) as its connection users see it: blocks run on a connection of its pool. */
public class DatabaseConfigHolder {
    public final DatabaseConnectionManager connectionManager;

    public DatabaseConfigHolder(SupportSQLiteOpenHelper openHelper) {
        this.connectionManager = new DatabaseConnectionManager(new DatabaseConnectionPool(openHelper));
    }

    /** Runs block with a read-only or writable connection; returns its result or COROUTINE_SUSPENDED. */
    public Object useConnection$room_runtime_release(boolean readOnly, Function2 block, Continuation<?> continuation) {
        return connectionManager.connectionPool.runWithConnection(readOnly, block, continuation);
    }

    /** The open database handed to the holder once it is built. */
    public RoomDatabaseHolder roomHolder;
}
