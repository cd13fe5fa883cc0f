package app.core;

/** Told when a system service it waited for is ready. */
public interface Callback2 {
    void onReady();
}
