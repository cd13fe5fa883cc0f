package app.core;

/** A cancellable piece of work (a job or continuation). */
public interface ContinuationHandle {
    boolean cancel(Throwable cause);
}
