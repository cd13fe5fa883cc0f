package app.core;

import java.util.List;

/** A file-backed data store (DataStore): storage, migrations, corruption handler and scope. */
public final class SharedStore {
    public final FileStore storage;
    public final List migrations;
    public final CorruptionHandler corruptionHandler;
    public final ScopeHolder scope;

    public SharedStore(FileStore storage, List migrations, CorruptionHandler corruptionHandler, ScopeHolder scope) {
        this.storage = storage;
        this.migrations = migrations;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
