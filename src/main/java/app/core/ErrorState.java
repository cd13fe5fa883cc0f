package app.core;

public final class ErrorState extends StateBase {
    public final Throwable cause;

    public ErrorState(Throwable cause, int code) {
        super(code);
        // getClass() is a null check: a null cause throws NullPointerException after super(code)
        // has run.
        cause.getClass();
        this.cause = cause;
    }

    /** As the main screen's view mode: the opened channel. */
    public Channel channel;

    /** The main screen's "channel opened" view mode for channel. */
    public ErrorState(Channel channel) {
        super(1);
        this.cause = null;
        this.channel = channel;
    }
}
