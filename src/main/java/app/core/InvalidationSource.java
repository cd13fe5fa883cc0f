package app.core;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Table invalidation of a database (Room's invalidation tracker): which tables are observed,
 * the database, and a shared flow of table versions (an int[] by table id) that moves when tables change.
 */
public abstract class InvalidationSource {
    public final ObservedTableSet observedTables;
    public final Object database;
    public final SharedFlow<Object> invalidatedIds;

    protected InvalidationSource(ObservedTableSet observedTables, Object database, SharedFlow<Object> invalidatedIds) {
        this.observedTables = observedTables;
        this.database = database;
        this.invalidatedIds = invalidatedIds;
    }

    /** Creates or drops the change triggers so they match the observed tables (blocking). */
    public abstract void syncTriggers();
}
