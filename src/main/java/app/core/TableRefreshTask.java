/*
 * Reads and clears the invalidation marks in one transaction on the connection passed to invoke,
 * then maps the marked ids to table names by array index. create copies this task's settings into
 * a fresh task that holds the connection, and invoke runs that copy's invokeSuspend at once with
 * Unit. The result is an ordered set of names, empty when notify is false or nothing was marked.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Refreshes table invalidation on the connection it receives (Room's invalidation tracker): the
 * ids marked invalidated in room_table_modification_log are read and reset, and the names of the
 * given tables whose ids were marked are returned. With notify false the marks are only reset.
 */
public final class TableRefreshTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final DatabaseConfigHolder database;
    private final boolean notify;
    private final String[] tableNames;
    private final int kind;
    /**
     * Set only by create; invokeSuspend casts it to the database.
     */
    private Object connection;

    public TableRefreshTask(DatabaseConfigHolder database, boolean notify, String[] tableNames, Continuation<?> completion, int kind) {
        // Arity 2 matches the two arguments of invoke.
        super(2, completion);
        this.database = database;
        this.notify = notify;
        this.tableNames = tableNames;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        TableRefreshTask task = new TableRefreshTask(database, notify, tableNames, completion, kind);
        task.connection = value;
        return task;
    }

    @Override
    public Object invoke(Object connection, Object continuation) {
        return ((TableRefreshTask) create(connection, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
        Set<Integer> invalidated = new LinkedHashSet<>();
        db.beginTransaction();
        try {
            // Column 0 of each row is taken as the table id; the cursor closes before the update
            // runs.
            try (Cursor cursor = db.query("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")) {
                while (cursor.moveToNext()) {
                    invalidated.add(cursor.getInt(0));
                }
            }
            // With no marks the update is skipped, so the transaction does no write.
            if (!invalidated.isEmpty()) {
                db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            }
            db.setTransactionSuccessful();
        } finally {
            // If an exception skips setTransactionSuccessful, ending here rolls the reset back.
            db.endTransaction();
        }
        Set<String> changed = new LinkedHashSet<>();
        if (notify) {
            // An id is an index into tableNames: marks {0, 2} with names [a, b, c] give {a, c},
            // and ids at or past the array length are ignored.
            for (int id = 0; id < tableNames.length; id++) {
                if (invalidated.contains(id)) {
                    changed.add(tableNames[id]);
                }
            }
        }
        return changed;
    }
}
