/*
 * Cancellation raised when a wait exceeds its millisecond limit; it reuses a shared stack trace
 * instead of capturing a new one.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long millis) {
        super("Timed out waiting for " + millis + " ms");
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(EditorKeyCodes.emptyStackTrace);
        return this;
    }
}
