package app.core;

/** Tells whether the device is online. */
public interface NetworkMonitor {
    boolean isConnected();
}
