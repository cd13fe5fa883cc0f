package app.core;

import android.content.Context;

/** The module that gives a component its Android context. */
public final class ContextModule extends ContextHolder {
    public ContextModule(Context context) {
        super(context);
    }
}
