package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a Play services call answers on: the answer carries a status code (0 for success)
 * and the call's task is settled with it.
 */
public final class TaskResultCallback extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public TaskResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        if (status == 0) {
            source.trySetResult(null);
        } else {
            source.trySetException(new ApiException(new Status(status)));
        }
        return true;
    }
}
