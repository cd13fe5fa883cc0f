/*
 * Client-side binder proxy that asks a remote service to create ad objects. Each method writes two
 * wrapped objects, a string and an int into a request parcel, sends it with its own transaction
 * code, and turns the binder in the reply into a remote handle.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy extends BinderProxyBase {
    public AdServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final RemoteHandle createBannerAd(ObjectWrapper wrapper, String str, int i, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, wrapper);
        request.writeString(str);
        request.writeInt(i);
        ParcelCodec.writeInterface(request, extraWrapper);
        // Transaction code 2 selects the banner call. The reply parcel is recycled only after the
        // binder has been read from it.
        Parcel reply = transact(request, 2);
        RemoteHandle result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteHandle createInterstitialAd(ObjectWrapper wrapper, String str, int i, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, wrapper);
        request.writeString(str);
        request.writeInt(i);
        ParcelCodec.writeInterface(request, extraWrapper);
        // Same request layout as createBannerAd, but sent with code 3.
        Parcel reply = transact(request, 3);
        RemoteHandle result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
