package app.core;

/** Builds the open helper of a database configuration (SupportSQLiteOpenHelper.Factory). */
public interface DatabaseOpenFactory {
    Object createOpenHelper(DatabaseConfig configuration);
}
