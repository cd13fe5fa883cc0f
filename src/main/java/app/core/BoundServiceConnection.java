/*
 * Binds to a service for one ServiceRequest and forwards the outcome to every ServiceConnection
 * registered in connections. bindService resolves the intent, starts the bind and posts a timeout
 * message. The connect and disconnect callbacks cancel that message, update binder and
 * componentName under the manager's lock, notify each registered connection and record the new
 * state. connectionState is 2 when idle or disconnected, 3 while a bind is in flight and 1 once
 * connected.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection
{
    public final ConnectionManager manager;
    public final ServiceRequest request;
    /**
     * Registered client connections; only their values are iterated, and only while holding
     * manager.lock.
     */
    public final HashMap connections;

    public IBinder binder;
    public int connectionState;
    public ComponentName componentName;
    public boolean bound;
    
    public BoundServiceConnection(ConnectionManager manager, ServiceRequest request) {
        this.request  = request;
        this.manager = manager;
        connections = new HashMap();
        connectionState = 2;
    }

    public final BindResult bindService(String callingPackage, Executor executor) {
        Intent intent;
        try {
            // A resolution failure returns the result carried by the exception, leaving
            // connectionState unchanged.
            intent = IntentResolver.resolve(manager.context, request);
        }
        catch (ResolveException resolveException) {
            return resolveException.result;
        }
        
        this.connectionState = 3;
        // The current VM policy is saved so the finally block restores it whether the bind
        // succeeds, fails or throws.
        final StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(StrictModeHelper.relaxPolicy(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        
        try {
            bound = manager.bindingHelper.bind(manager.context, callingPackage, intent, this, 4225, executor);
            if (bound) {
                // Message code 1 keyed by the request is the bind timeout; both connection
                // callbacks remove it by the same code and object.
                final Message obtainMessage = manager.handler.obtainMessage(1, request);
                manager.handler.sendMessageDelayed(obtainMessage, manager.bindTimeoutMillis);
                
                return BindResult.SUCCESS;
            }
            
            this.connectionState = 2;

            // After a refused bind the connection is still unbound, and an
            // IllegalArgumentException raised here is ignored.
            try {
                manager.bindingHelper.unbind(manager.context, this);
            }
            catch (IllegalArgumentException ex) {}

            return new BindResult(16, null, null);
        }
        finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }
    
    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding follows the same path as a disconnect: binder cleared, clients told,
        // state back to 2.
        onServiceDisconnected(name);
    }
    
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        final ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            this.manager.handler.removeMessages(1, this.request);
            this.binder = binder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, binder);
            }
            
            connectionState = 1;
        }
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        final ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            this.manager.handler.removeMessages(1, this.request);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            
            connectionState = 2;
        }
    }
}
