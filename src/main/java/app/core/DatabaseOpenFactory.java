package app.core;

/** Builds the open helper of a database configuration (SupportSQLiteOpenHelper.Factory). */
public interface DatabaseOpenFactory {
    Object createOpenHelper(DatabaseConfig configuration);

    /** Runs body as one transaction of the database (Room's runInTransaction). */
    default void runInTransaction(Runnable body) {
        body.run();
    }
}
