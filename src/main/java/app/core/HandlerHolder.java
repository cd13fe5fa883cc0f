package app.core;

import android.os.Handler;

/**
 * A mutable pair of a Handler and its listener, both null until assigned.
 */
public final class HandlerHolder {
    public Handler handler;
    public HandlerListener listener;
    /** The object the handler's work is for (AdapterHub's session controller). */
    public Object owner;
}
