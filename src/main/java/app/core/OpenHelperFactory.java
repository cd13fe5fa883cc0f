package app.core;

/** Makes a database open helper from its settings (SupportSQLiteOpenHelper.Factory). */
public interface OpenHelperFactory {
    DataSource2 create(OpenHelperConfig config);
}
