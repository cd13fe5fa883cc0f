package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Two roles. As the preload manager's builder (media3's DefaultPreloadManager.Builder): the
 * context, the preload policy (control) and the suppliers of renderers factory, media source
 * factory (selectorSupplier), bandwidth meter, load control and the playback looper. As the
 * preload queue of a looper: its handler, its listeners and the token they are told on removal.
 */
public final class PlayerBuilder2 {
    public Object context;
    public Object control;
    public Object selectorSupplier;
    public Object renderersSupplier;
    public Object meterSupplier;
    public Object loadControlSupplier;
    public Object looperProvider;

    public Handler handler;
    public final Object listeners = new CopyOnWriteArraySet();
    public Object listenerToken;
    public boolean released;

    /** The builder role. */
    public PlayerBuilder2(Context context) {
        this.context = context;
    }

    /** The queue role, on looper. */
    public PlayerBuilder2(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Releases the queue: pending work on its handler is dropped. */
    public void release() {
        released = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
