package app.core;

/** A renderer as player messages reach it (media3's PlayerMessage.Target). */
public interface Renderer {
    /** Handles a message of messageType with its payload. */
    void handleMessage(int messageType, Object message);
}
