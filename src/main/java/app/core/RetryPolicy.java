package app.core;

/** How a request is retried. */
public interface RetryPolicy {
}
