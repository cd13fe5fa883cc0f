package app.core;

/** Completes the future of an asynchronous task (CallbackToFutureAdapter's Completer). */
public final class Completer {
    /** Set when the future is cancelled, so listeners can stop the work. */
    public ResolvableFuture cancellationFuture;
    public SafeFuture future;
    /** Describes the work for debugging. */
    public Object tag;

    public boolean set(Object value) {
        SafeFuture current = future;
        return current != null && current.delegate.set(value);
    }

    public boolean setException(Throwable throwable) {
        SafeFuture current = future;
        return current != null && current.delegate.setException(throwable);
    }
}
