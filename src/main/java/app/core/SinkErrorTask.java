package app.core;

import android.os.Message;

/** Tells a handler holder's listener of an audio sink error, as a message (what = kind, obj = the error). */
public final class SinkErrorTask implements Runnable {
    public final HandlerHolder holder;
    public final Exception error;
    public final int kind;

    public SinkErrorTask(HandlerHolder holder, Exception error, int kind) {
        this.holder = holder;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        HandlerListener listener = holder.listener;
        if (listener != null) {
            listener.onMessage(Message.obtain(holder.handler, kind, error));
        }
    }
}
