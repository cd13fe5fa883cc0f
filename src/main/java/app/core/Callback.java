package app.core;

/**
 * A download-source callback's captured values: the context, the download request, the shared
 * completion flag and the completion function (as HlsPlaylists and DispatchTask read them; the
 * flag and function are read as completed/once and onResult/onComplete).
 */
public final class Callback {
    public final Object context;
    public final Object request;
    public final Object completed;
    public final Object once;
    public final Object onResult;
    public final Object onComplete;

    public Callback(Object context, Object request, Object completed, Object onResult) {
        this.context = context;
        this.request = request;
        this.completed = completed;
        this.once = completed;
        this.onResult = onResult;
        this.onComplete = onResult;
    }

    /** As a plain one-argument callback: hands value to onResult (a Function1). */
    public Object invoke(Object value) {
        return ((kotlin.jvm.functions.Function1) onResult).invoke(value);
    }
}
