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
}
