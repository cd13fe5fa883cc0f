package app.core;

/** A player failure (ExoPlaybackException): its type, cause and error code (1003 = timeout). */
public class RendererException extends RuntimeException {
    public final int type;
    public final int errorCode;

    public RendererException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
