/*
 * Keeps a fixed reference to one Room database core.
 */
package app.core;

/** Holds a Room database. */
public final class DatabaseHolder {
    public final AppDatabaseCore database;

    public DatabaseHolder(AppDatabaseCore database) {
        this.database = database;
    }
}
