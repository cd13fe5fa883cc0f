package app.core;

import kotlin.jvm.functions.Function0;

/** A deferred call on a captured target; kind 23 opens the framework helper of a LazyDatabaseOpenHelper. */
public final class IndexedLambda implements Function0 {
    public final Object target;
    public final int kind;

    public IndexedLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23: {
                // The constructor arguments of LazyDatabaseOpenHelper are, in order, the context,
                // the name, the callback, use-no-backup-directory and allow-data-loss-on-recovery.
                LazyDatabaseOpenHelper helper = (LazyDatabaseOpenHelper) target;
                DatabaseConfig config = new DatabaseConfig(helper.context, helper.databaseName, helper.config, helper.readOnly, helper.allowMigration);
                config.writeAheadLoggingEnabled = helper.walEnabled;
                return new DispatchingThunk(config, 23).invoke();
            }
            default:
                throw new IllegalStateException("IndexedLambda kind " + kind);
        }
    }
}
