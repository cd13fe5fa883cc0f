package app.core;

import android.content.Context;
import android.content.Intent;

/** A connection manager for a bound service: the context, logger and intent it binds with when used. */
public final class ServiceConnector {
    public final Context context;
    public final Object logger;
    public final Intent intent;

    public ServiceConnector(Context context, Object logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
    }
}
