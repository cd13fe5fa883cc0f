/*
 * Runs the stored block as a two-argument suspend function: invoke binds a fresh copy to the given
 * connection through create, then runs invokeSuspend. The block runs directly unless inTransaction
 * is set and the connection is a SupportSQLiteDatabase; in that case it runs between
 * beginTransaction and endTransaction.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs block on the connection it receives; with inTransaction the block runs in a transaction
 * that commits only when the block returns normally.
 */
public final class ConnectionBlockTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final Function1 block;
    private final DatabaseConfigHolder database;
    private final boolean inTransaction;
    /**
     * Set only by create, so the instance built by the public constructor holds null until it is
     * copied.
     */
    private Object connection;

    public ConnectionBlockTask(Function1 block, Continuation<?> completion, DatabaseConfigHolder database, boolean inTransaction) {
        super(2, completion);
        this.block = block;
        this.database = database;
        this.inTransaction = inTransaction;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        ConnectionBlockTask task = new ConnectionBlockTask(block, completion, database, inTransaction);
        task.connection = value;
        return task;
    }

    @Override
    public Object invoke(Object connection, Object continuation) {
        return ((ConnectionBlockTask) create(connection, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A connection that is not a SupportSQLiteDatabase runs the block with no transaction,
        // even when inTransaction is true.
        if (!inTransaction || !(connection instanceof SupportSQLiteDatabase)) {
            return block.invoke(connection);
        }
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
        db.beginTransaction();
        try {
            Object value = block.invoke(connection);
            // Reached only when the block returns; an exception skips this, so endTransaction in
            // finally rolls the work back.
            db.setTransactionSuccessful();
            return value;
        } finally {
            db.endTransaction();
        }
    }
}
