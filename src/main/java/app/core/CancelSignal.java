/*
 * Holds two shared cancellation markers. With RuntimeConfig.debug set, CANCELLED and FAILURE stay
 * null; otherwise each is its own instance with no exception, so callers tell them apart by
 * identity.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CancelSignal {
    public final Throwable exception;
    public static CancelSignal CANCELLED;
    public static CancelSignal FAILURE;

    static {
        if (RuntimeConfig.debug) {
            CANCELLED = null;
            FAILURE = null;
        } else {
            CANCELLED = new CancelSignal(null);
            FAILURE = new CancelSignal(null);
        }
    }

    public CancelSignal(CancellationException cancellationException) {
        this.exception = cancellationException;
    }
}
