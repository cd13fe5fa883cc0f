package app.core;

/** Creates data sources (media3's DataSource.Factory). */
public interface SourceFactory {
    DataSourceHandle createSource();
}
