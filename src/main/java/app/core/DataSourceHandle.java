package app.core;

/** A source of media data (media3's DataSource). */
public interface DataSourceHandle {
}
