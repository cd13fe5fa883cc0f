package app.core;

/** Told about the messages of a handler. */
public interface HandlerListener {
    void onMessage(android.os.Message message);
}
