/*
 * Three suspending steps for migrating stored data: check need, transform, then clean up.
 */
package app.core;

public interface DataMigration {

    Object cleanUp(Continuation2 continuation);

    Object migrate(Object currentData, Continuation2 continuation);

    Object shouldMigrate(Object currentData, Continuation2 continuation);
}
