package app.core;

/** Told the current status of a source. */
public interface StatusListener {
    void onStatus(Object status);
}
