package app.core;

/** Told when a deferred provider gets its value's provider. */
public interface ProviderCallback {
    void onProvided(Provider provider);
}
