package app.core;

/**
 * An audio track's routing listener (media3's OnRoutingChangedListenerApi24): the handler it posts
 * on, the listener it was registered as, and the adapter that leads to the audio sink.
 */
public final class LoadControlBuilder {
    public final Object handler;
    public Object listener;
    public final Object adapter;

    public LoadControlBuilder(android.os.Handler handler, AudioListener listener, InterstitialListenerAdapter adapter) {
        this.handler = handler;
        this.listener = listener;
        this.adapter = adapter;
    }

    /**
     * The same class also serves the consent screens as a view-model provider (androidx
     * ViewModelProvider): the activity's store and the factory that makes the models.
     */
    public androidx.lifecycle.ViewModelStore store;
    public ViewModelFactory factory;

    public LoadControlBuilder(androidx.lifecycle.ViewModelStore store, ViewModelFactory factory, EmptyCreationExtras extras) {
        this.handler = null;
        this.adapter = null;
        this.store = store;
        this.factory = factory;
    }

    /** The store's model under key, made by the factory the first time. */
    public Object get(ClassInfo modelClass, String key) {
        return new androidx.lifecycle.ViewModelProvider(store, factory).get(key, (Class) modelClass.jClass);
    }
}
