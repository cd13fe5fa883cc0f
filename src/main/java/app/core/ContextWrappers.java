package app.core;

import android.content.Context;

/** A context wrapped for the app's helper calls. */
public final class ContextWrappers {
    public final Context context;

    private ContextWrappers(Context context) {
        this.context = context;
    }

    public static ContextWrappers wrap(Context context) {
        return new ContextWrappers(context);
    }
}
