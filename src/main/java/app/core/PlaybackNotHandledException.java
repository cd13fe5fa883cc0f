package app.core;

/** Reports a call that the code does not handle. */
public final class PlaybackNotHandledException {
    private PlaybackNotHandledException() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
