package app.core;

/** Holds a callback that may be absent. */
public final class CallbackHolder {
    public ActionCallback callback;

    public CallbackHolder(ActionCallback callback) {
        this.callback = callback;
    }
}
