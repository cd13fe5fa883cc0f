/*
 * Wraps a WorkDatabase_Impl as a WorkDatabaseDao, keeping the database together with a
 * MigrationChain constructed with 2.
 */
package app.core;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseAccessor implements WorkDatabaseDao {
    public final DatabaseOpenFactory workDatabase;
    public final MigrationChain helper;

    public WorkDatabaseAccessor(WorkDatabase_Impl workDatabase) {
        this.workDatabase = workDatabase;
        this.helper = new MigrationChain(2);
    }
}
