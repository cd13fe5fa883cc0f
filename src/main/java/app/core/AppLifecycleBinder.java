/*
 * Registers the given activity lifecycle callbacks on the host's Application and launches a
 * coroutine on a scope built from the background context. The app and session config are kept as
 * fields.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public final class AppLifecycleBinder {
    public final HostApp app;
    public final SessionConfig config;

    public AppLifecycleBinder(HostApp app, SessionConfig config, BackgroundContext backgroundContext, ActivityCallbacks callbacks) {
        // These getClass calls throw NullPointerException on any null argument before anything is
        // stored or registered.
        app.getClass();
        config.getClass();
        backgroundContext.getClass();
        callbacks.getClass();
        this.app = app;
        this.config = config;
        app.ensureActive();
        Context applicationContext = app.context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
            Coroutines.launch(Scopes.of(backgroundContext), null, null, new LifecycleLaunchBlock(this, callbacks, null, 21), 3);
            return;
        }
        // When the application context is not an Application, no callbacks are registered and no
        // coroutine is launched.
        applicationContext.getClass().toString();
    }
}
