package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Hands out the database's connection (the open helper's readable or writable database) to suspend blocks. */
public final class DatabaseConnectionPool {
    public final SupportSQLiteOpenHelper openHelper;

    public DatabaseConnectionPool(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Calls block(connection) with continuation; returns its result or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public Object runWithConnection(boolean readOnly, Function2 block, Continuation<?> continuation) {
        SupportSQLiteDatabase connection = readOnly ? openHelper.getReadableDatabase() : openHelper.getWritableDatabase();
        return CoroutineBase.block(block).invoke(connection, continuation);
    }
}
