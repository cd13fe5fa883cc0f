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
}
