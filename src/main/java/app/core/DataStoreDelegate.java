/*
 * Lazily builds one preference data store per delegate and hands the same instance back on every
 * later read. The first getValue call runs the migration producer with the application context,
 * wires file storage, the migration initializer, the serializer and the scope into a
 * DataStoreImpl, and caches the wrapped result in a volatile field.
 */
package app.core;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DataStoreDelegate implements PropertyDelegate {
    public final String name;
    public final DataSerializer serializer;
    public final Function1 produceMigrations;
    public final CoroutineScope2 scope;
    public final Object lock;
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built store.
     */
    public volatile PreferenceStore cachedDataStore;

    public DataStoreDelegate(String name, DataSerializer serializer, Function1 produceMigrations, CoroutineScope2 scope) {
        this.name = name;
        this.serializer = serializer;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object getValue(final Object o, final PropertyRef property) {
        // The receiver must be a Context; anything else fails with ClassCastException.
        final Context context = (Context)o;
        property.getClass();
        PreferenceStore cachedDataStore = this.cachedDataStore;
        if (cachedDataStore == null) {
            PreferenceStore created;
            synchronized (this.lock) {
                // Re-checked under the lock: if two threads both see null, the second to enter
                // finds the first one's store and returns it instead of creating another.
                if (this.cachedDataStore == null) {
                    // Migrations and the file lambda get the application context, not the context
                    // passed in.
                    final Context applicationContext = context.getApplicationContext();
                    final DataSerializer serializer = this.serializer;
                    final Function1 produceMigrations = this.produceMigrations;
                    applicationContext.getClass();
                    final List migrations = (List)produceMigrations.invoke(applicationContext);
                    final CoroutineScope2 scope = this.scope;
                    final ContextLambda fileLambda = new ContextLambda(10, applicationContext, this);
                    migrations.getClass();
                    final Object storageState = FileStorage.sharedState;
                    final ActionKeyMap keyMap = ActionKeyMap.DEFAULT;
                    final ProducerLambda producer = new ProducerLambda(fileLambda, 17);
                    final StorageMode mode = StorageMode.DEFAULT;
                    final FileStorage storage = new FileStorage(keyMap, mode, producer);
                    final List initializers = CollectionUtils.listOf(new MigrationLambda(migrations, null, 18));
                    final DataStoreImpl dataStore = new DataStoreImpl(storage, initializers, serializer, scope);
                    final PreferenceStore value = new PreferenceStore(dataStore);
                    this.cachedDataStore = new PreferenceStore(value);
                }
                created = this.cachedDataStore;
                created.getClass();
            }
            return created;
        }
        return cachedDataStore;
    }
}
