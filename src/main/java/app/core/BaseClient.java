package app.core;

import android.os.IInterface;

/** A client of a bound Play services service (GmsClient): gives the service interface once connected. */
public abstract class BaseClient {
    public IInterface service;

    /** The connected service; before the connection it throws IllegalStateException. */
    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
