/*
 * Exposes an IBinder as an IInterface, passing every constructor argument to ProxyBase unchanged.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends ProxyBase implements IInterface {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
