/*
 * Bridges a platform OutcomeReceiver callback to a waiting continuation. The inherited boolean
 * starts false, and compareAndSet lets only the first onResult or onError resume the continuation.
 * Any later callback is ignored, so the continuation is resumed at most once.
 */
package app.core;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final PendingContinuation continuation;

    public ContinuationOutcomeReceiver(PendingContinuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt2.createFailure(th));
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(obj);
        }
    }
}
