/*
 * Task that asks the remote express integrity service to warm up, after checking the manager's
 * state. An unavailable manager fails the task with code -2 and a blocked one with -14; otherwise
 * a one-way binder call is sent and the outcome comes back later through WarmUpCallback and
 * completionSource.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class IntegrityTokenWarmUpTask extends IntegrityTask {
    public final TaskCompletionSource completionSource;
    public final IntegrityManager manager;

    public IntegrityTokenWarmUpTask(IntegrityManager manager, TaskCompletionSource taskSource, TaskCompletionSource completionSource) {
        super(manager, taskSource);
        this.completionSource = completionSource;
        Objects.requireNonNull(manager);
        this.manager = manager;
    }

    @Override
    public final void execute() {
        final TaskCompletionSource completionSource = this.completionSource;
        final IntegrityManager manager = this.manager;
        if (IntegrityManager.isUnavailable(manager)) {
            this.fail(new IntegrityException((Exception)null, -2));
            return;
        }
        if (!IntegrityManager.isBlocked(manager)) {
            try {
                final IntegrityService service = manager.connector.service;
                final Bundle bundle = IntegrityManager.createRequestBundle(manager);
                final WarmUpCallback callback = new WarmUpCallback(manager, completionSource, 1);
                final RemoteServiceProxy proxy = (RemoteServiceProxy)service;
                proxy.getClass();
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
                final int version = ParcelCompat.version;
                // The 1 marks the following Bundle as present, as generated binder code expects
                // before a parcelable; the order token, marker, bundle, callback must match what
                // the service reads.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                obtain.writeStrongBinder(callback);
                try {
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for a reply and
                    // passes no reply parcel.
                    proxy.binder.transact(2, obtain, null, 1);
                }
                finally {
                    // The request parcel goes back to the pool whether or not transact throws.
                    obtain.recycle();
                }
                return;
            }
            catch (RemoteException ex) {
                manager.logger.error(ex, "warmUpIntegrityToken(%s)", 640056540012L);
                completionSource.trySetException(new IntegrityException(ex, -100));
                return;
            }
        }
        this.fail(new IntegrityException((Exception)null, -14));
    }
}
