package app.core;

/** A data source of local files (media3's FileDataSource); network says whether it counts as remote. */
public final class LocalSource implements DataSourceHandle {
    public final boolean network;

    public LocalSource(boolean network) {
        this.network = network;
    }
}
