/*
 * On each run it removes one set of activity lifecycle callbacks from the application; kind is
 * stored but run does not read it.
 */
package app.core;

import android.app.Application;

/** Kind 1: unregisters lifecycle callbacks from the application once a recreation is done. */
public final class CallbackTaskRunnable implements Runnable {
    public final int kind;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public CallbackTaskRunnable(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // From here on the callbacks get no further activity events from this application.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
