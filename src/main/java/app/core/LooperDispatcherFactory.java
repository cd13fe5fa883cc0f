package app.core;

/** Makes the Main dispatcher (kotlinx's AndroidDispatcherFactory). */
public final class LooperDispatcherFactory {
    public LooperDispatcher createDispatcher(android.os.Looper looper) {
        return new LooperDispatcher(LooperHandlers.createAsync(looper));
    }
}
