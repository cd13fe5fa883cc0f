/*
 * Keeps a context and the callbacks registered on it so that dispose can undo that registration;
 * it never registers them itself, so registering first is the caller's job.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;

/** Kind 4: unregisters component callbacks from a context when disposed. */
public final class ComponentRegistration implements DisposeCallback {
    public final int kind;
    public final Context context;
    public final ComponentCallbacks callbacks;

    public ComponentRegistration(int kind, Context context, ComponentCallbacks callbacks) {
        this.kind = kind;
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public void dispose() {
        context.unregisterComponentCallbacks(callbacks);
    }
}
