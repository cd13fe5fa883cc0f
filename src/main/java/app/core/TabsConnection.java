package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to a browser's Custom Tabs service. Making a session needs the Custom Tabs
 * library's service interface, which this build does not carry: the binder is kept, the launcher's
 * session stays null, and tabs open without a session.
 */
public final class TabsConnection implements ServiceConnection {
    public final CustomTabsLauncher launcher;
    public Context context;
    public IBinder binder;

    public TabsConnection(CustomTabsLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
        launcher.session = null;
    }
}
