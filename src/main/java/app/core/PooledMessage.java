package app.core;

import android.os.Message;

/** A handler message taken from {@link MessagePoster#pool} (media3's SystemHandlerWrapper.SystemMessage). */
public final class PooledMessage {
    public Message setter;

    /** Sends the message and returns this wrapper to the pool. */
    public void sendToTarget() {
        Message message = setter;
        message.getClass();
        message.sendToTarget();
        recycle();
    }

    /** Drops the message and returns this wrapper to the pool. */
    public void recycle() {
        setter = null;
        synchronized (MessagePoster.pool) {
            if (MessagePoster.pool.size() < 50) {
                MessagePoster.pool.add(this);
            }
        }
    }
}
