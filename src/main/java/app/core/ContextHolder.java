package app.core;

import android.content.Context;

/** Holds a context: the Android context of a module, or the context a composition slot keeps. */
public class ContextHolder implements ObserverSlot {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
