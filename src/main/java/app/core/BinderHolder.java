/*
 * Exposes a stored IBinder through NotificationSideChannel; asBinder returns whatever the public
 * binder field holds, null until it is assigned.
 */
package app.core;

import android.os.IBinder;

public final class BinderHolder implements NotificationSideChannel {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
