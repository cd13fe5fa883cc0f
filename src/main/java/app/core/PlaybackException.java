package app.core;

/** An unchecked failure with a numeric kind (a timeout kind, or an unexpected-state kind). */
public class PlaybackException extends RuntimeException {
    public final int kind;

    public PlaybackException(int kind) {
        this.kind = kind;
    }

    public PlaybackException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
