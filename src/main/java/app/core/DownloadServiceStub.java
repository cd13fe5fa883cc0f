/*
 * Binder endpoint for the download service. Incoming transactions are checked against DESCRIPTOR.
 * Transaction 1 unpacks a string array of file paths and hands it to enqueue, which launches an
 * EnqueueBlock coroutine in the holder's scope and returns without waiting; nothing is written to
 * the reply for it.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DownloadServiceStub extends Binder implements IDownloadService {
    public final ConnectionHolder service;

    public DownloadServiceStub(ConnectionHolder service) {
        this.service = service;
        // Registers this object under DESCRIPTOR, so a local queryLocalInterface call gets this
        // instance directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void enqueue(String[] filePaths) {
        ConnectionHolder svc = this.service;
        CoroutineLauncher.launch(svc.scope, null, null,
            new EnqueueBlock(filePaths, svc, null, 17), 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor;
        descriptor = DESCRIPTOR;
        // Only codes in this range must carry the interface token.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // This code lies outside the checked range, so it is answered with the descriptor without
        // an interface check.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 1) {
            String[] filePaths = data.createStringArray();
            this.enqueue(filePaths);
            return true;
        }
        // Every other code falls back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
