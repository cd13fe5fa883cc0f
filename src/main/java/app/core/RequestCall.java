package app.core;

/** A running request with the callback told of it; it can be cancelled. */
public final class RequestCall {
    public final RequestCallback callback;
    public volatile boolean cancelled;

    public RequestCall(RequestCallback callback) {
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }
}
