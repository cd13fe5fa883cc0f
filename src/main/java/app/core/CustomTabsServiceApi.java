package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

/** A browser's Custom Tabs service (ICustomTabsService), as far as a session uses it. */
public interface CustomTabsServiceApi extends android.os.IInterface {
    /** Tells the browser that uri may be launched soon, so it can warm up. */
    boolean mayLaunchUrl(TabsCallback callback, Uri uri, Bundle extras) throws RemoteException;
}
