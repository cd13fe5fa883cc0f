/*
 * Callback interface with a no-argument connect notice and a suspend notice carrying an int cause.
 */
package app.core;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
